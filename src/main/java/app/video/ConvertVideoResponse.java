/*
 * Gson model of a video response: id, message code, status, the video's sources and its
 * properties. Instances are immutable, and equals, hashCode and toString use all five fields in
 * constructor order. The mask constructor fills defaults, and the no-arg constructor builds an
 * all-default object for Gson to fill from JSON. @Expose on each field keeps them in Gson setups
 * that handle only exposed fields.
 */
package app.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.drafts.model.Properties;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertVideoResponse
{
    @Expose
    @SerializedName("id")
    private final int id;
    @Expose
    @SerializedName("properties")
    private final Properties properties;
    /**
     * No getter reads this field; it is used only by equals, hashCode and toString.
     */
    @Expose
    @SerializedName("result_message_code")
    private final int resultMessageCode;
    @Expose
    @SerializedName("sources")
    private final SourcesVideo sources;
    @Expose
    @SerializedName("status")
    private final int status;
    
    /**
     * Arguments come in a different order from the field declarations; the mask bits follow this
     * argument order.
     */
    public ConvertVideoResponse(final int resultMessageCode, final SourcesVideo sources, final int id, final Properties properties, final int status) {
        this.resultMessageCode = resultMessageCode;
        this.sources = sources;
        this.id = id;
        this.properties = properties;
        this.status = status;
    }
    
    // Arguments whose bit is set in mask are replaced by their default values.
    public ConvertVideoResponse(final int resultMessageCode, final SourcesVideo sources, final int id, final Properties properties, final int status, final int mask, final DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 0x10 match the five arguments in order, so a mask of 8 nulls only
        // properties and keeps the other four values.
        this((mask & 1) != 0 ? 0 : resultMessageCode, (mask & 2) != 0 ? null : sources, (mask & 4) != 0 ? 0 : id, (mask & 8) == 0 ? properties : null, (mask & 0x10) != 0 ? 0 : status);
    }
    
    public ConvertVideoResponse() {
        // A mask of 31 sets all five bits, so the object starts with 0 for every int and null for
        // both references.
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
        if (!(o instanceof ConvertVideoResponse)) {
            return false;
        }
        final ConvertVideoResponse convertVideoResponse = (ConvertVideoResponse)o;
        // Object fields are compared with null-safe equality, so two responses that both have null
        // sources still match.
        return this.resultMessageCode == convertVideoResponse.resultMessageCode && Intrinsics.areEqual((Object)this.sources, (Object)convertVideoResponse.sources) && this.id == convertVideoResponse.id && Intrinsics.areEqual((Object)this.properties, (Object)convertVideoResponse.properties) && this.status == convertVideoResponse.status;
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
        // Fields are folded in constructor order with a factor of 31, and a null reference counts
        // as 0. For example, resultMessageCode 1 with everything else zero or null gives 31^4 =
        // 923521. Large values wrap silently in int arithmetic.
        return (((resultMessageCode * 31 + n) * 31 + id) * 31 + hashCode) * 31 + this.status;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ConvertVideoResponse(resultMessageCode=");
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
