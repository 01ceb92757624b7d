/*
 * Single-flag body that Gson writes as a watermark boolean to switch the watermark on or off.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public final class UpdateWatermark {
    @SerializedName("watermark")
    private final boolean watermarkEnable;

    public UpdateWatermark(boolean watermarkEnable) {
        this.watermarkEnable = watermarkEnable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateWatermark)) {
            return false;
        }
        if (this.watermarkEnable != ((UpdateWatermark) other).watermarkEnable) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both branches give the flag as 1 or 0, so true hashes to 1 and false to 0, consistent
        // with equals on the one field.
        boolean enabled = this.watermarkEnable;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    public String toString() {
        return "UpdateWatermark(watermarkEnable=" + this.watermarkEnable + ")";
    }
}
