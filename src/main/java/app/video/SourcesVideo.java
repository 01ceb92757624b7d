/*
 * Gson model of a video's sources: a thumbnail string, an original string and a list of Option
 * entries. Instances are immutable, and equals, hashCode and toString use all three values in
 * constructor order. A mask constructor substitutes null defaults, and the no-arg constructor
 * builds an empty instance for Gson to fill.
 */
package app.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.drafts.model.Option;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SourcesVideo
{
    /**
     * Null when built by the default constructors and Gson does not set it.
     */
    @Expose
    @SerializedName("options")
    private final List<Option> options;
    @Expose
    @SerializedName("original")
    private final String original;
    @Expose
    @SerializedName("thumbnail")
    private final String thumbnail;
    
    /**
     * Arguments run thumbnail, original, options, the reverse of the field declarations; the mask
     * bits and the hash follow this order.
     */
    public SourcesVideo(final String thumbnail, final String original, final List<Option> options) {
        this.thumbnail = thumbnail;
        this.original = original;
        this.options = options;
    }
    
    // Arguments whose bit is set in mask are replaced by their default values.
    public SourcesVideo(final String thumbnail, final String original, final List<Option> options, final int mask, final DefaultConstructorMarker marker) {
        // Bit 1 nulls thumbnail, bit 2 nulls original and bit 4 nulls options, so mask 4 keeps
        // both strings.
        this((mask & 1) != 0 ? null : thumbnail, (mask & 2) != 0 ? null : original, (mask & 4) != 0 ? null : options);
    }
    
    public SourcesVideo() {
        // 7 sets all three bits, so every field starts as null.
        this(null, null, null, 7, null);
    }
    
    public final List<Option> getOptions() {
        return this.options;
    }
    
    public final String getOriginal() {
        return this.original;
    }
    
    public final String getThumbnail() {
        return this.thumbnail;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourcesVideo)) {
            return false;
        }
        final SourcesVideo sourcesVideo = (SourcesVideo)o;
        // All three comparisons are null-safe, and the options lists are compared element by
        // element through Option.equals.
        return Intrinsics.areEqual((Object)this.thumbnail, (Object)sourcesVideo.thumbnail) && Intrinsics.areEqual((Object)this.original, (Object)sourcesVideo.original) && Intrinsics.areEqual((Object)this.options, (Object)sourcesVideo.options);
    }
    
    @Override
    public int hashCode() {
        final String thumbnail = this.thumbnail;
        int hashCode = 0;
        int hashCode2;
        if (thumbnail == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = thumbnail.hashCode();
        }
        final String original = this.original;
        int hashCode3;
        if (original == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = original.hashCode();
        }
        final List<Option> options = this.options;
        if (options != null) {
            hashCode = options.hashCode();
        }
        // A thumbnail with hash 1 and both other fields null gives (1*31+0)*31+0 = 961. A null
        // field adds 0, so a fully null instance hashes to 0.
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SourcesVideo(thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", original=");
        sb.append(this.original);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(")");
        return sb.toString();
    }
}
