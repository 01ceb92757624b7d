/*
 * Downloads an image from a URL and decodes it into a Bitmap on the calling thread. It returns
 * null when opening or reading the connection throws IOException.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BitmapUrlLoader {
    public static final Bitmap loadBitmapFromUrl(String url) {
        try {
            // This is a blocking network read, so calling it on Android's main thread throws
            // NetworkOnMainThreadException.
            InputStream inputStream = new URL(url).openConnection().getInputStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // The stream is closed whether decoding succeeds or throws, and closeFinally
                    // attaches any close failure to the original throwable.
                    CloseableKt.closeFinally(inputStream, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(inputStream, null);
            return bitmap;
        } catch (IOException e) {
            LogUtils.logThrowable(e);
            return null;
        }
    }
}
