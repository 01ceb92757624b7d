/*
 * Immutable response that Gson builds from a JSON object with a result code, nested Sources, an
 * id, nested Properties and a status. Every field may be null. Of the fields, only id can be read
 * from outside, through getId. The five-argument constructor and the no-argument constructor both
 * reduce to the main one, with each mask bit forcing one argument to null. equals and hashCode
 * reach into the nested objects through their own equals and hashCode, so two responses match only
 * when the nested values also match field by field.
 */
package model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoNotificationResponse {
    @SerializedName("result_message_code")
    private final Integer resultMessageCode;
    @SerializedName("sources")
    private final Sources sources;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("properties")
    private final Properties properties;
    @SerializedName("status")
    private final Integer status;

    public VideoNotificationResponse(Integer resultMessageCode, Sources sources, Integer id, Properties properties, Integer status) {
        this.resultMessageCode = resultMessageCode;
        this.sources = sources;
        this.id = id;
        this.properties = properties;
        this.status = status;
    }

    /**
     * Returns the boxed id, which stays null when the JSON had no id key.
     */
    public final Integer getId() {
        return this.id;
    }

    public VideoNotificationResponse(
            Integer resultMessageCode,
            Sources sources,
            Integer id,
            Properties properties,
            Integer status,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // The bits map to the parameters in order: 1 is resultMessageCode, 2 is sources, 4 is id,
        // 8 is properties and 16 is status.
        this((mask & 1) != 0 ? null : resultMessageCode,
                (mask & 2) != 0 ? null : sources,
                (mask & 4) != 0 ? null : id,
                (mask & 8) != 0 ? null : properties,
                (mask & 16) != 0 ? null : status);
    }

    public VideoNotificationResponse() {
        // Mask 31 sets all five bits, so every field starts as null.
        this((Integer)null, (Sources)null, (Integer)null, (Properties)null, (Integer)null, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoNotificationResponse)) {
            return false;
        } else {
            VideoNotificationResponse that = (VideoNotificationResponse)other;
            if (!Intrinsics.areEqual(this.resultMessageCode, that.resultMessageCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sources, that.sources)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.properties, that.properties)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.status, that.status);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer resultMessageCode = this.resultMessageCode;
        int statusHash = 0;
        // The fields are folded in declaration order with a multiplier of 31, and a null counts as
        // 0; for example, with only id set to 1 the steps go 0, 0, 31, then 961, and the result is
        // 961.
        int result = (resultMessageCode == null ? 0 : resultMessageCode.hashCode()) * 31;
        Sources sources = this.sources;
        int sourcesHash;
        if (sources == null) {
            sourcesHash = 0;
        } else {
            sourcesHash = sources.hashCode();
        }

        result = (result + sourcesHash) * 31;
        Integer id = this.id;
        int idHash;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }

        result = (result + idHash) * 31;
        Properties properties = this.properties;
        int propertiesHash;
        if (properties == null) {
            propertiesHash = 0;
        } else {
            propertiesHash = properties.hashCode();
        }

        result = (result + propertiesHash) * 31;
        Integer status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }

        return result + statusHash;
    }

    @Override
    public String toString() {
        return "VideoNotificationResponse(resultMessageCode=" + this.resultMessageCode + ", sources=" + this.sources + ", id=" + this.id + ", properties=" + this.properties + ", status=" + this.status + ")";
    }
}
