package app.camera.impl;

import androidx.camera.core.r1_2;
import androidx.camera.core.u1_2;

import concurrent.ResultFuture;
import futures.FutureHelpers;

import java.util.Collections;
import java.util.List;

/**
 * Bundle around a single {@link u1_2}, keyed by the capture id stored in its tag bundle.
 */
public final class ImageProxyBundle implements ImageBundle {

    private final int mCaptureId;
    private final u1_2 mImageProxy;

    /**
     * The image must carry image info and an Integer tag under tagBundleKey. Otherwise
     * IllegalArgumentException is thrown, and a non-Integer tag fails the cast.
     */
    public ImageProxyBundle(u1_2 imageProxy, String tagBundleKey) {
        r1_2 imageInfo = imageProxy.H0();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        Integer tag = (Integer) imageInfo.a().c(tagBundleKey);
        if (tag == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        mCaptureId = tag;
        mImageProxy = imageProxy;
    }

    /**
     * Returns the underlying {@link u1_2}.
     *
     * <p>It only works when the {@code captureId} matches the single {@code captureId} in this
     * bundle.
     */
    @Override
    public ResultFuture<u1_2> getImageProxy(int captureId) {
        // A mismatched id returns a failed future and does not throw.
        if (captureId != mCaptureId) {
            return FutureHelpers.failed(new IllegalArgumentException("Capture id does not exist in the bundle"));
        }
        return FutureHelpers.completed(mImageProxy);
    }

    @Override
    public List<Integer> getCaptureIds() {
        // Always exactly one id.
        return Collections.singletonList(mCaptureId);
    }

    /**
     * Closes the underlying {@link u1_2}.
     */
    public void close() {
        // The bundle owns the image; after closing it, the proxy must not be read.
        mImageProxy.close();
    }
}
