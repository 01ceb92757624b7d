package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks on the device's hardware.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * True when the device has any camera, front or back.
     */
    public static boolean hasCamera(Context context) {
        // FEATURE_CAMERA_ANY is also true for external cameras, not only front or back ones.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
