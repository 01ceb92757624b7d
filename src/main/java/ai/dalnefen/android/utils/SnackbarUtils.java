package ai.dalnefen.android.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar helpers of the older version's screens.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /**
     * Shows the message over the activity's content; bit 2 of the mask leaves the duration at
     * its default, Snackbar.LENGTH_SHORT.
     */
    public static void showMessage(Activity activity, int messageRes, int duration, int mask, Object marker) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        Snackbar.make(content, messageRes, (mask & 2) != 0 ? Snackbar.LENGTH_SHORT : duration).show();
    }
}
