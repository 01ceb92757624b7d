/*
 * Opens the system share chooser for plain text, an MP4 video file or a content URI. A file is
 * shared through a FileProvider content URI from API 24 onward and through Uri.fromFile before
 * that. The URI variant sets its MIME type from the MediaType and adds the app_site_url string as
 * EXTRA_TEXT next to the stream.
 */
package app.ui;

import ai.dalnefen.android.R;
import ai.dalnefen.android.managers.MediaType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShareHelper {
    public static final void shareText(Activity activity, String url, String title) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        if (activity != null && !activity.isFinishing()) {
            // The url is shared as plain text; a null or finishing activity shows nothing.
            new ShareCompat.IntentBuilder(activity).setType("text/plain").setChooserTitle(title).setText(url).startChooser();
        }
    }

    public static final void shareVideo(Activity activity, File videoFile) {
        Uri uri;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(videoFile, "videoFile");
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", videoFile);
        } else {
            uri = Uri.fromFile(videoFile);
        }
        new ShareCompat.IntentBuilder(activity).setStream(uri).setType("video/mp4").setChooserTitle("Share video...").startChooser();
    }

    public static final void shareFileWithChooser(Context context, Uri uri, MediaType exception, int activityTitle) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (uri != null && context != null) {
            Intent intent = new Intent("android.intent.action.SEND");
            // The MIME type comes from the MediaType passed in as exception, and nothing is sent
            // when uri or context is null.
            intent.setType(exception.getMimeType());
            intent.addFlags(524288);
            intent.addFlags(1);
            intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.app_site_url));
            intent.putExtra("android.intent.extra.STREAM", uri);
            context.startActivity(Intent.createChooser(intent, context.getString(activityTitle)));
        }
    }
}
