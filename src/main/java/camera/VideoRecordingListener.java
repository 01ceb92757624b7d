package camera;

import app.camera.VideoCaptureListener;

/**
 * Implemented by the video camera screen to receive the saved recording or its error.
 */
public interface VideoRecordingListener extends VideoCaptureListener {
}
