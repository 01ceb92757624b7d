package app.share;

import ai.dalnefen.android.managers.MediaType;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Scans a saved file into the phone's media store, so that galleries show it, and hands the
 * scanned file's uri to the callback.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    private final Function1<Uri, Unit> onScanned;

    public MediaScanListener(Context context, File file, MediaType type, Function1<Uri, Unit> onScanned) {
        this.onScanned = onScanned;
        // The scan starts in the constructor, so creating the listener is what triggers it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{type.getMimeType()}, this);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when the scan fails. The path's file uri is sent instead,
        // so onScanned never gets null.
        onScanned.invoke(uri != null ? uri : Uri.fromFile(new File(path)));
    }
}
