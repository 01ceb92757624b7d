/*
 * Callbacks that an ImageCaptureFragment subclass implements to receive the saved photo or a
 * capture failure, both delivered on the UI thread.
 */
package app.camera;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

public interface ImageCaptureListener {
    void onImageSaved(ImageCapture.OutputFileResults output, Uri uri, File file);

    void onError(String message, ImageCaptureException exception);
}
