/*
 * Decodes the image behind a content URI into a Bitmap through the application's ContentResolver.
 * It uses ImageDecoder on API 29 and later and MediaStore.Images.Media.getBitmap before that. An
 * IOException on either path is printed and becomes null, and loadBitmapFromUriOrNull also returns
 * null for a null URI. Decoding runs on the calling thread at the image's full size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class UriBitmapLoader {
    public static final Bitmap loadBitmapFromUri(Context context, Uri imageUri) {
        ImageDecoder.Source createSource;
        Bitmap decodeBitmap;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        if (Build.VERSION.SDK_INT >= 29) {
            // ImageDecoder may return a hardware bitmap, whose pixels cannot be read and which
            // cannot be drawn into a software Canvas.
            createSource = ImageDecoder.createSource(context.getApplicationContext().getContentResolver(), imageUri);
            Intrinsics.checkNotNullExpressionValue(createSource, "createSource(application…ontentResolver, imageUri)");
            try {
                decodeBitmap = ImageDecoder.decodeBitmap(createSource);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            try {
                // Below API 29, the MediaStore helper decodes the image instead.
                decodeBitmap = MediaStore.Images.Media.getBitmap(context.getApplicationContext().getContentResolver(), imageUri);
            } catch (IOException ex2) {
                ex2.printStackTrace();
                return null;
            }
        }
        return decodeBitmap;
    }

    public static final Bitmap loadBitmapFromUriOrNull(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (uri != null) {
            return loadBitmapFromUri(context, uri);
        }
        return null;
    }
}
