/*
 * Asks the window manager for the default display's rotation and reports whether it is 0 or 180.
 * When no window manager is returned, the display is taken as unrotated, so the answer is true.
 */
package com.zalnelor.facecamera.util;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * The device's orientation for the face camera's preview.
 */
public final class OrientationUtils {
    /**
     * Only static methods, and the private constructor blocks instances.
     */
    private OrientationUtils() {
    }

    /**
     * Whether the display is turned as the device's natural orientation has it: portrait for a
     * phone held upright (rotation 0 or 180).
     */
    public static boolean isNaturalOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }
}
