package androidx.camera.core;

/*
 * Stand-in for CameraX ImageCaptureException (camera-core 1.0): the camera is a device and is not
 * here. Why a picture could not be taken.
 */
public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
