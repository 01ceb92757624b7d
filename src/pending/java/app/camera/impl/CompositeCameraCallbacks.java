/*
 * Fans each camera event out to every child listener in list order, passing the same argument to
 * each.
 */
package app.camera.impl;

import java.util.ArrayList;
import java.util.List;

public final class CompositeCameraCallbacks extends CameraEventListener {

    private List<CameraEventListener> children = new ArrayList<>();

    @Override
    public void onStart() {
        for (CameraEventListener cameraEventListener : this.children) {
            cameraEventListener.onStart();
        }
    }

    @Override
    public void onConfigure(SessionInfo sessionInfo) {
        for (CameraEventListener cameraEventListener : this.children) {
            cameraEventListener.onConfigure(sessionInfo);
        }
    }

    @Override
    public void onCaptureResult(androidx.camera.core.impl.c_2 captureInfo) {
        for (CameraEventListener cameraEventListener : this.children) {
            cameraEventListener.onCaptureResult(captureInfo);
        }
    }

    /**
     * Returns the live list, so children are added or removed through it. Doing so from inside a
     * callback makes the for-each loop throw ConcurrentModificationException.
     */
    public List<CameraEventListener> getChildren() {
        return this.children;
    }
}
