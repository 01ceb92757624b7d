package ai.dalnefen.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Window helpers of the older screens. The flag is the light status bar (dark icons), the option
 * the light navigation bar.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /**
     * True when the status bar is set light, so its icons are drawn dark.
     */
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

    /**
     * Sets or clears only the one bit and keeps the decor view's other system UI flags. For
     * example, flags 0x2000 with 0x10 enabled gives 0x2010.
     */
    private static void setUiFlag(Activity activity, int flag, boolean enabled) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(enabled ? flags | flag : flags & ~flag);
    }

    /**
     * Shows the message over the activity's content; bit 2 of the mask leaves the duration at
     * its default, Snackbar.LENGTH_SHORT.
     */
    public static void showMessage(Activity activity, int messageRes, int duration, int mask, Object marker) {
        // This is the same as showSnackbarResource: an Activity gets a snackbar, and any other
        // context gets a toast.
        showSnackbarResource(activity, messageRes, duration, mask, marker);
    }

    /** A snackbar with the message; mask bit 2 leaves the duration at its default (short). */
    public static void showSnackbar(Context context, String message, int duration, int mask, Object marker) {
        // For example, mask 2 with LENGTH_LONG still shows a short message. The marker is never
        // read.
        SnackbarExtensionsKt.showSnackbar(context, message, (mask & 2) != 0 ? Snackbar.LENGTH_SHORT : duration);
    }

    /** A snackbar with the string's text; mask bit 2 leaves the duration at its default (short). */
    public static void showSnackbarResource(Context context, int messageRes, int duration, int mask, Object marker) {
        // Same rule as showSnackbar: bit 2 forces LENGTH_SHORT whatever duration is passed.
        SnackbarExtensionsKt.showSnackbarRes(context, messageRes, (mask & 2) != 0 ? Snackbar.LENGTH_SHORT : duration);
    }
}
