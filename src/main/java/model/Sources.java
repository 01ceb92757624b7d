/*
 * Immutable holder for a thumbnail string, an original string and a list of untyped options, which
 * Gson fills from the JSON keys in the annotations. Each field may be null. Both extra
 * constructors reduce to the main one, and equals, hashCode and toString cover all three fields.
 */
package model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Sources {
    @SerializedName("thumbnail")
    private final String thumbnail;
    @SerializedName("original")
    private final String original;
    /**
     * Elements are plain Object, so Gson decides their runtime types when it reads the JSON.
     */
    @SerializedName("options")
    private final List<Object> options;

    public Sources(String thumbnail, String original, List<Object> options) {
        this.thumbnail = thumbnail;
        this.original = original;
        this.options = options;
    }

    /**
     * Bit 1 of mask nulls thumbnail, bit 2 nulls original and bit 4 nulls options, whatever was
     * passed in.
     */
    public Sources(String thumbnail, String original, List options, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : thumbnail,
                (mask & 2) != 0 ? null : original,
                (mask & 4) != 0 ? null : options);
    }

    public Sources() {
        this((String)null, (String)null, (List)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Sources)) {
            return false;
        } else {
            Sources that = (Sources)other;
            if (!Intrinsics.areEqual(this.thumbnail, that.thumbnail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.original, that.original)) {
                return false;
            } else {
                // The lists are compared with List.equals, which means element by element and in
                // order.
                return Intrinsics.areEqual(this.options, that.options);
            }
        }
    }

    @Override
    public int hashCode() {
        String thumbnail = this.thumbnail;
        int optionsHash = 0;
        // Folds thumbnail, then original, then options, each null counting as 0, so an all-null
        // instance hashes to 0.
        int result = ((thumbnail == null ? 0 : thumbnail.hashCode()) * 31 + (this.original == null ? 0 : this.original.hashCode())) * 31;
        List options = this.options;
        if (options != null) {
            optionsHash = options.hashCode();
        }

        return result + optionsHash;
    }

    @Override
    public String toString() {
        return "Sources(thumbnail=" + this.thumbnail + ", original=" + this.original + ", options=" + this.options + ")";
    }
}
