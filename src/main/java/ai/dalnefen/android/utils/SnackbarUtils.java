package ai.dalnefen.android.utils;

import android.app.Activity;
import android.view.View;

/**
 * Window helpers of the older screens. The flag is the light status bar (dark icons), the option
 * the light navigation bar.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static boolean isFlagEnabled(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public static void setFlagEnabled(Activity activity, boolean enabled) {
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, enabled);
    }

    public static void setOptionEnabled(Activity activity, boolean enabled) {
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, enabled);
    }

    private static void setUiFlag(Activity activity, int flag, boolean enabled) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(enabled ? flags | flag : flags & ~flag);
    }
}
