package androidx.camera.view.video;

/*
 * Stand-in for CameraX camera-view's OnVideoSavedCallback (1.0 alphas, used by CameraView): the
 * camera is a device and is not here.
 */
public interface OnVideoSavedCallback {
    void onVideoSaved(OutputFileResults outputFileResults);

    void onError(int videoCaptureError, String message, Throwable cause);
}
