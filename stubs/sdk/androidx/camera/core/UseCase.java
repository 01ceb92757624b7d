package androidx.camera.core;

/*
 * Stand-in for CameraX UseCase (camera-core 1.0): the camera is a device and is not here. A use
 * case knows only whether it is bound to a camera and which lens that camera faces.
 */
public abstract class UseCase {
    private CameraSelector boundCamera;

    /** Called by ProcessCameraProvider when it binds (a selector) or unbinds (null) this use case. */
    public void setBoundCamera(CameraSelector camera) {
        this.boundCamera = camera;
    }

    public CameraSelector getBoundCamera() {
        return boundCamera;
    }
}
