/*
 * An immutable pair of int width and height with value equality, so two sizes with the same
 * dimensions are equal and hash alike.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Size2 {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Each set mask bit zeroes one dimension (1 width, 2 height), so mask 3 from the no-argument
     * constructor gives 0 by 0.
     */
    public Size2(int width, int height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
    }

    public Size2() {
        this(0, 0, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) other;
        return this.width == size2.width && this.height == size2.height;
    }

    @Override
    public int hashCode() {
        // For example, width 2 and height 3 hash to 2*31+3 = 65; width 0 and height 65 hash the
        // same but are not equal.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        // The text reads Size, for example Size(width=2, height=3).
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
