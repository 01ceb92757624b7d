package androidx.camera.core;

/*
 * Stand-in for CameraX Camera (camera-core 1.0): the camera is a device and is not here. What
 * ProcessCameraProvider.bindToLifecycle hands back: the selected camera.
 */
public interface Camera {
    CameraSelector getCameraSelector();
}
