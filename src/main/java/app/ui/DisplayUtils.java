package app.ui;

import android.content.res.Resources;

/**
 * Converts the screen's pixels to density-independent pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float pxToDp(int px) {
        // Uses the system density, not a window's. For example, 300 px at density 2.0 gives 150
        // dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
