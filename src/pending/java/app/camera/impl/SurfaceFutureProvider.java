/*
 * getSurfaceFuture wraps whatever the surface field holds in an already completed future on each
 * call, without waiting.
 */
package app.camera.impl;

import android.view.Surface;

import concurrent.ResultFuture;
import futures.FutureHelpers;

public final class SurfaceFutureProvider extends DeferredSurface {
    private Surface surface;

    @Override
    public ResultFuture<Surface> getSurfaceFuture() {
        return FutureHelpers.completed(surface);
    }
}
