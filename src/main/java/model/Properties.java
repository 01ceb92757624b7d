/*
 * Immutable holder for a media item's duration, width and height, which Gson fills from the JSON
 * keys named in the annotations. Every field may be null. The five-argument constructor and the
 * no-argument constructor both reduce to the main constructor. equals, hashCode and toString give
 * value semantics over all three fields.
 */
package model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Properties {
    @SerializedName("duration")
    private final Double duration;
    @SerializedName("width")
    private final Integer width;
    @SerializedName("height")
    private final Integer height;

    public Properties(Double duration, Integer width, Integer height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    /**
     * Each set bit in mask replaces its argument with null: bit 1 is duration, 2 is width and 4 is
     * height. The marker argument is ignored.
     */
    public Properties(Double duration, Integer width, Integer height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : duration,
                (mask & 2) != 0 ? null : width,
                (mask & 4) != 0 ? null : height);
    }

    public Properties() {
        // Mask 7 sets all three bits, so every field starts as null.
        this((Double)null, (Integer)null, (Integer)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Properties)) {
            return false;
        } else {
            Properties that = (Properties) other;
            // Intrinsics.areEqual treats two nulls as equal, so two empty instances compare equal.
            if (!Intrinsics.areEqual(this.duration, that.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.width, that.width)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.height, that.height);
            }
        }
    }

    @Override
    public int hashCode() {
        Double duration = this.duration;
        // Fields are folded in the order duration, width, height, and a null counts as 0; for
        // example null, 2, 3 gives (0 + 2) * 31 + 3 = 65.
        int result = (duration == null ? 0 : duration.hashCode()) * 31;
        Integer width = this.width;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.height;
        return result + (height != null ? height.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Properties(duration=" + this.duration + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
