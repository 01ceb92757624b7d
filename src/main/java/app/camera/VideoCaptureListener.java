/*
 * Callbacks that a VideoCaptureFragment subclass implements to learn that a recording was saved or
 * failed.
 */
package app.camera;

import android.net.Uri;

import androidx.camera.core.VideoCapture;

public interface VideoCaptureListener {
    void onVideoSaved(VideoCapture.OutputFileResults outputFileResults, Uri uri);

    void onVideoError(int errorCode, String message, Throwable cause);
}
