/*
 * Immutable value pairing a drawable resource id with a slide type, with value equality, a hash
 * and a readable string.
 */
package app.start;

import ai.dalnefen.android.ui.start.StartSlideType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartPagerData {
    private final int imageResId;
    private final StartSlideType type;

    public StartPagerData(int imageResId, StartSlideType type) {
        this.imageResId = imageResId;
        this.type = type;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final StartSlideType getType() {
        return type;
    }

    // Mask bit 1 defaults imageResId to 0.
    public StartPagerData(int imageResId, StartSlideType type, int mask, DefaultConstructorMarker marker) {
        // With mask 1, any passed id becomes imageResId 0, which the image holder treats as no
        // image.
        this((mask & 1) != 0 ? 0 : imageResId, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartPagerData)) {
            return false;
        }
        StartPagerData other = (StartPagerData) o;
        if (imageResId != other.imageResId) {
            return false;
        }
        return type == other.type;
    }

    @Override
    public int hashCode() {
        // Combines the fields as id * 31 + type hash; a null type throws here, while equals
        // accepts it.
        return imageResId * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return "StartPagerData(imageResId=" + imageResId + ", type=" + type + ")";
    }
}
