/*
 * Reads the display's pixel width and height into an immutable value.
 */
package ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public final class ScreenSize {
    private final int width;
    private final int height;

    private ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ScreenSize of(Context context) {
        // The metrics come from the context's resources at call time, so the value is a snapshot,
        // and a rotation needs a fresh call.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
