/*
 * Immutable record of an output Surface, its Size and an int image format, with value equality
 * against any OutputSurface.
 */
package app.camera.impl;

import android.util.Size;
import android.view.Surface;

import java.util.Objects;

final class OutputSurfaceImpl extends OutputSurface {
    private final int imageFormat;
    private final Size size;
    private final Surface surface;

    /**
     * Surface and size must be non-null and throw a NullPointerException naming the field
     * otherwise; imageFormat is stored without a check.
     */
    OutputSurfaceImpl(Surface surface, Size size, int imageFormat) {
        Objects.requireNonNull(surface, "Null surface");
        this.surface = surface;
        Objects.requireNonNull(size, "Null size");
        this.size = size;
        this.imageFormat = imageFormat;
    }

    @Override
    public int getImageFormat() {
        return this.imageFormat;
    }

    @Override
    public Size getSize() {
        return this.size;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public String toString() {
        StringBuilder StringBuilder = new StringBuilder();
        StringBuilder.append("OutputSurface{surface=");
        StringBuilder.append(this.surface);
        StringBuilder.append(", size=");
        StringBuilder.append(this.size);
        StringBuilder.append(", imageFormat=");
        StringBuilder.append(this.imageFormat);
        StringBuilder.append("}");
        return StringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OutputSurface) {
            OutputSurface outputSurface = (OutputSurface) obj;
            // All three must match: equal surface and size objects and an identical format int.
            // Another OutputSurface implementation can compare equal.
            return this.surface.equals(outputSurface.getSurface()) && this.size.equals(outputSurface.getSize()) && this.imageFormat == outputSurface.getImageFormat();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, wrapping on int overflow.
        // For example, a surface hash of 1000003 cancels to 0, and with a size hash of 0 the
        // result is just imageFormat.
        return ((((1000003 ^ this.surface.hashCode()) * 1000003) ^ this.size.hashCode()) * 1000003) ^ this.imageFormat;
    }
}
