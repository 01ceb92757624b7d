/*
 * Contract for a request processor that can be started and stopped. It builds requests from a
 * capture request plus preview, processing and video surfaces, and submits or cancels them per
 * Listener.
 */
package app.camera.impl;

public interface CameraProcessor {

    interface Listener {
    }

    void start();

    void stop();

    void setCallback(RequestRunner callback);

    int submitRequest(Listener listener);

    androidx.camera.core.impl.x_2 createRequest(androidx.camera.core.r_2 captureRequest, OutputSurface previewSurface,
            OutputSurface processingSurface,
            OutputSurface videoSurface);

    void applyConfig(androidx.camera.core.impl.n_2 config);

    int cancelRequest(Listener listener);
}
