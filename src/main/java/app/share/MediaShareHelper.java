/*
 * Builds one ACTION_SEND intent for an mp4 and either wraps it in the system chooser or pins it to
 * a single package. The file's content uri comes from the FileProvider whose authority is the
 * package name plus .fileprovider, and read permission on it is granted to the receiver. A null
 * file turns each share into a no-op.
 */
package app.share;

import ai.dalnefen.android.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares a saved video: to any app through the system chooser, or straight to Instagram or
 * Snapchat. The file goes out through the app's FileProvider.
 */
public final class MediaShareHelper {
    private MediaShareHelper() {
    }

    public static void shareFile(Activity activity, File file) {
        if (file == null) return;
        activity.startActivity(Intent.createChooser(sendIntent(activity, file), activity.getString(R.string.share_other)));
    }

    public static void shareVideoToInstagram(Context context, File file) {
        shareToApp(context, file, "com.instagram.android");
    }

    public static void shareVideoToSnapchat(Activity activity, File file) {
        shareToApp(activity, file, "com.snapchat.android");
    }

    private static void shareToApp(Context context, File file, String packageName) {
        if (file == null) return;
        try {
            // With a package set, a missing app throws ActivityNotFoundException, which is caught
            // here to show a toast instead of crashing.
            context.startActivity(sendIntent(context, file).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    private static Intent sendIntent(Context context, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths that
        // this provider exposes.
        return new Intent(Intent.ACTION_SEND)
                .setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
