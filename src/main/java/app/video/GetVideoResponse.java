/*
 * Gson model of a fetched video item with the same five values as ConvertVideoResponse. Instances
 * are immutable, and all five fields, taken in constructor order, drive equals, hashCode and
 * toString. GetVideoResponseData holds a list of these items.
 */
package app.video;

import com.google.gson.annotations.SerializedName;

import app.drafts.model.Properties;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same fields and JSON keys as ConvertVideoResponse, but the fields lack the extra @Expose annotation.
 */
public final class GetVideoResponse
{
    @SerializedName("id")
    private final int id;
    @SerializedName("properties")
    private final Properties properties;
    /**
     * Readable only through equals, hashCode and toString, since no getter exposes it.
     */
    @SerializedName("result_message_code")
    private final int resultMessageCode;
    @SerializedName("sources")
    private final SourcesVideo sources;
    @SerializedName("status")
    private final int status;
    
    /**
     * Parameter order is resultMessageCode, sources, id, properties, status, not the order of the
     * field declarations above.
     */
    public GetVideoResponse(final int resultMessageCode, final SourcesVideo sources, final int id, final Properties properties, final int status) {
        this.resultMessageCode = resultMessageCode;
        this.sources = sources;
        this.id = id;
        this.properties = properties;
        this.status = status;
    }
    
    // Arguments whose bit is set in mask are replaced by their default values.
    public GetVideoResponse(final int resultMessageCode, final SourcesVideo sources, final int id, final Properties properties, final int status, final int mask, final DefaultConstructorMarker marker) {
        // Each bit replaces one argument, in parameter order: 1 resultMessageCode, 2 sources, 4
        // id, 8 properties, 0x10 status. For example, mask 3 zeroes the code and nulls sources.
        this((mask & 1) != 0 ? 0 : resultMessageCode, (mask & 2) != 0 ? null : sources, (mask & 4) != 0 ? 0 : id, (mask & 8) == 0 ? properties : null, (mask & 0x10) != 0 ? 0 : status);
    }
    
    public GetVideoResponse() {
        // 31 is all five bits, so id, code and status are 0 and sources and properties are null
        // until Gson fills them.
        this(0, null, 0, null, 0, 31, null);
    }
    
    public final int getId() {
        return this.id;
    }
    
    public final Properties getProperties() {
        return this.properties;
    }
    
    public final SourcesVideo getSources() {
        return this.sources;
    }
    
    public final int getStatus() {
        return this.status;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetVideoResponse)) {
            return false;
        }
        final GetVideoResponse getVideoResponse = (GetVideoResponse)o;
        // Sources and properties are compared with their own equals, so two items are equal only
        // if those nested values are equal too.
        return this.resultMessageCode == getVideoResponse.resultMessageCode && Intrinsics.areEqual((Object)this.sources, (Object)getVideoResponse.sources) && this.id == getVideoResponse.id && Intrinsics.areEqual((Object)this.properties, (Object)getVideoResponse.properties) && this.status == getVideoResponse.status;
    }
    
    @Override
    public int hashCode() {
        final int resultMessageCode = this.resultMessageCode;
        final SourcesVideo sources = this.sources;
        int hashCode = 0;
        int n;
        if (sources == null) {
            n = 0;
        }
        else {
            n = sources.hashCode();
        }
        final int id = this.id;
        final Properties properties = this.properties;
        if (properties != null) {
            hashCode = properties.hashCode();
        }
        // Null references contribute 0. For example, status 2 with every other field zero or null
        // hashes to 2, because status is added last without a multiplier.
        return (((resultMessageCode * 31 + n) * 31 + id) * 31 + hashCode) * 31 + this.status;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Nested sources and properties are printed through their own toString.
        sb.append("GetVideoResponse(resultMessageCode=");
        sb.append(this.resultMessageCode);
        sb.append(", sources=");
        sb.append(this.sources);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", properties=");
        sb.append(this.properties);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
