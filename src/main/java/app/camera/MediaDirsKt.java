/*
 * Static helpers for an app-named media folder and for simulated button presses. getMediaDir
 * returns a subfolder of the first external media directory, creating it if needed, and
 * deleteMediaFile removes that same subfolder. simulateClick fires a button's click and then shows
 * its pressed state for a delay.
 */
package app.camera;

import android.content.Context;
import android.widget.ImageButton;

import java.io.File;

public final class MediaDirsKt {
    public static final File getMediaDir(Context context, String directoryName) {
        File externalMediaDir;
        Context applicationContext = context.getApplicationContext();
        File[] externalMediaDirs = context.getExternalMediaDirs();
        File file = kotlin.collections.ArraysKt.firstOrNull(externalMediaDirs);
        if (file == null) {
            externalMediaDir = null;
        } else {
            externalMediaDir = new File(file, directoryName);
            externalMediaDir.mkdirs();
        }
        // When there is no external media directory, or the folder still does not exist after
        // mkdirs, the app's internal files directory is returned instead; for example, an empty
        // externalMediaDirs array gives getFilesDir().
        return (externalMediaDir == null || !externalMediaDir.exists()) ? applicationContext.getFilesDir() : externalMediaDir;
    }

    public static final void deleteMediaFile(Context context, String directoryName) {
        File[] externalMediaDirs = context.getExternalMediaDirs();
        File file = kotlin.collections.ArraysKt.firstOrNull(externalMediaDirs);
        File mediaDir = file == null ? null : new File(file, directoryName);
        if (mediaDir != null && mediaDir.exists()) {
            // File.delete removes a directory only when it is empty, and its boolean result is not
            // checked here.
            mediaDir.delete();
        }
    }

    public static final void simulateClick(final ImageButton imageButton, long delayMillis) {
        // The click listener runs first; the pressed state then stays on until resetPressed runs
        // delayMillis later.
        imageButton.performClick();
        imageButton.setPressed(true);
        imageButton.invalidate();
        imageButton.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MediaDirsKt.resetPressed(imageButton);
            }

        }, delayMillis);
    }

    // Uses a 50 ms delay when bit 0 of the mask is set.
    public static void simulateClick$default(final ImageButton imageButton, long delayMillis, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMillis = 50;
        }
        simulateClick(imageButton, delayMillis);
    }

    private static final void resetPressed(ImageButton imageButton) {
        imageButton.invalidate();
        imageButton.setPressed(false);
    }
}
