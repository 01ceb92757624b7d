package androidx.camera.view.video;

import android.net.Uri;

/*
 * Stand-in for CameraX camera-view's OutputFileResults (1.0 alphas, used by CameraView): the
 * camera is a device and is not here. Where a finished recording was saved.
 */
public final class OutputFileResults {
    private final Uri savedUri;

    public OutputFileResults(Uri savedUri) {
        this.savedUri = savedUri;
    }

    public Uri getSavedUri() {
        return savedUri;
    }
}
