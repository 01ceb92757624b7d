/*
 * Base listener whose three callbacks do nothing, so subclasses override only the events they
 * need.
 */
package app.camera.impl;

public abstract class CameraEventListener {

    public void onCaptureResult(androidx.camera.core.impl.c_2 captureInfo) {
    }

    public void onConfigure(SessionInfo sessionInfo) {
    }

    public void onStart() {
    }
}
