/*
 * Hosts a SurfaceView that shows a CameraSource preview and sizes it to the camera's aspect ratio.
 * In full-screen mode (the default) the preview fills the view and is cropped; in fitted mode it
 * fits inside at the top left. Two flags gate starting the camera: pendingStart, set when a source
 * is attached or the mode toggles, and surfaceAvailable, set by the surface callback.
 * startCameraSource is tried after every layout, on surface creation and on those changes. It acts
 * only when both flags hold, and then clears pendingStart. A GraphicOverlay, if given, receives
 * the preview size and facing after each start.
 */
package com.zalnelor.facecamera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.zalnelor.facecamera.camera.CameraSource;
import com.zalnelor.facecamera.util.OrientationUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

public final class CameraSourcePreview extends ViewGroup {
    private final Lazy surfaceViewLazy;
    private GraphicOverlay graphicOverlay;
    /**
     * True between surfaceCreated and surfaceDestroyed; a start needs it.
     */
    private boolean surfaceAvailable;
    /**
     * Set when a start is requested and cleared once the source has started, so later layouts do
     * not start it again.
     */
    private boolean pendingStart;
    /**
     * Chooses between layoutFullScreen and layoutFitted in onLayout; starts as true.
     */
    private boolean fullScreen;
    private CameraSource cameraSource;
    private final Context context;

    public CameraSourcePreview(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        this.context = ctx;
        this.surfaceViewLazy = LazyKt.lazy(new SurfaceViewProvider());
        this.fullScreen = true;
        // Reading getSurfaceView creates the surface view here, so the callback is attached before
        // the view is added as a child and gets a surface.
        this.getSurfaceView().getHolder().addCallback(new SurfaceCallback());
        this.addView(this.getSurfaceView());
    }

    private final boolean isPortrait() {
        Resources resources = this.context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "ctx.resources");
        Configuration config = resources.getConfiguration();
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        return config.orientation == 1;
    }

    /**
     * Scales the preview to cover the whole view while keeping its aspect ratio, and centres it so
     * the overflow is cropped evenly. The parameter order is right, left, bottom, top, which
     * matches the call in onLayout.
     */
    private final void layoutFullScreen(int right, int left, int bottom, int top) {
        int previewWidth = this.getCameraSourceWidth();
        int previewHeight = this.getCameraSourceHeight();
        // In portrait the preview width and height are swapped before the ratios are compared with
        // the view.
        if (this.isPortrait()) {
            int swapped = previewHeight;
            previewHeight = previewWidth;
            previewWidth = swapped;
        }

        int viewWidth = right - left;
        int viewHeight = bottom - top;
        float widthRatio = (float) viewWidth / (float) previewWidth;
        float heightRatio = (float) viewHeight / (float) previewHeight;
        int childWidth;
        int childHeight;
        int offsetX;
        int offsetY;
        // Example: in portrait the default 320x240 becomes 240x320. In a 1080x1920 view widthRatio
        // is 4.5 and heightRatio is 6, so the else branch gives childWidth 1440 and offsetX 180.
        // Each child is then laid out from (-180, 0) to (1260, 1920).
        if (widthRatio > heightRatio) {
            childHeight = (int) ((float) previewHeight * widthRatio);
            offsetY = (childHeight - viewHeight) / 2;
            childWidth = viewWidth;
            offsetX = 0;
        } else {
            childWidth = (int) ((float) previewWidth * heightRatio);
            offsetX = (childWidth - viewWidth) / 2;
            childHeight = viewHeight;
            offsetY = 0;
        }

        int childCount = this.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            // Negative offsets push each child left or up, so its centre lines up with the view's
            // centre.
            this.getChildAt(index).layout(offsetX * -1, offsetY * -1, childWidth - offsetX, childHeight - offsetY);
        }

        try {
            // the camera may throw an undeclared IOException when starting
            if (false) {
                throw (IOException) null;
            }
            // Does nothing unless a start is pending and the surface exists; this is how a start
            // that was held back runs.
            this.startCameraSource();
        } catch (IOException e) {
            // Failures are logged rather than rethrown, so layout still completes.
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }

    }

    /**
     * Fits the whole preview inside the view while keeping its aspect ratio, and leaves the spare
     * space at the right or bottom.
     */
    private final void layoutFitted(int left, int top, int right, int bottom) {
        int previewWidth = this.getCameraSourceWidth();
        int previewHeight = this.getCameraSourceHeight();
        if (this.isPortrait()) {
            int swapped = previewHeight;
            previewHeight = previewWidth;
            previewWidth = swapped;
        }

        int childWidth = right - left;
        int childHeight = bottom - top;
        float width = previewWidth;
        float height = previewHeight;
        int scaledHeight = (int) ((float) childWidth / width * height);
        // Example: a portrait 240x320 preview in a 1080x1920 view gives scaledHeight 1080/240*320
        // = 1440, which fits, so children get 1080x1440. If the scaled height were too tall, the
        // width would shrink instead.
        if (scaledHeight > childHeight) {
            childWidth = (int) ((float) childHeight / height * width);
        } else {
            childHeight = scaledHeight;
        }

        int childCount = this.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            this.getChildAt(index).layout(0, 0, childWidth, childHeight);
        }

        try {
            // the camera may throw an undeclared IOException when starting
            if (false) {
                throw (IOException) null;
            }
            this.startCameraSource();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }

    }

    /**
     * Falls back to 240 when there is no source or it reports no preview size yet;
     * getCameraSourceWidth falls back to 320 in the same way.
     */
    private final int getCameraSourceHeight() {
        int height;
        if (this.cameraSource != null) {
            Size size = this.cameraSource.getPreviewSize();
            if (size != null) {
                height = size.getHeight();
                return height;
            }
        }

        height = 240;
        return height;
    }

    private final int getCameraSourceWidth() {
        int width;
        if (this.cameraSource != null) {
            Size size = this.cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                return width;
            }
        }

        width = 320;
        return width;
    }

    @SuppressLint({"MissingPermission"})
    private final void startCameraSource() {
        CameraSource source = this.cameraSource;
        if (source != null) {
            // Dropping the local reference turns the block below into a no-op unless a start is
            // pending and the surface exists.
            if (!(this.pendingStart && this.surfaceAvailable)) {
                source = null;
            }

            if (source != null) {
                source.start(this.getSurfaceView().getHolder());
                GraphicOverlay overlay = this.graphicOverlay;
                if (overlay != null) {
                    Size size = source.getPreviewSize();
                    // The overlay gets the smaller side first when
                    // OrientationUtils.isNaturalOrientation returns true, and the larger side
                    // first otherwise. For example, a 640x480 preview gives (480, 640) in the
                    // first case and (640, 480) in the second.
                    int min = Math.min(size.getWidth(), size.getHeight());
                    int max = Math.max(size.getWidth(), size.getHeight());
                    if (OrientationUtils.isNaturalOrientation(this.context)) {
                        overlay.setCameraInfo(min, max, source.getFacing());
                    } else {
                        overlay.setCameraInfo(max, min, source.getFacing());
                    }

                    overlay.clear();
                }

                // Reached only after start returns normally. If it throws, pendingStart stays true
                // and a later layout or surface creation tries again.
                this.pendingStart = false;
            }
        }

    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it marks a start pending and restarts the
     * source, while the new sizing only applies at the next onLayout.
     */
    private final void setFullScreen(boolean value) {
        if (this.fullScreen != value) {
            this.fullScreen = value;
            this.pendingStart = true;
            this.stopCameraSource();
            this.startCameraSource();
        }

    }

    /**
     * Afterwards the view holds no source, so start attempts do nothing until setCameraSource is
     * called again.
     */
    public final void release() {
        if (this.cameraSource != null) {
            this.cameraSource.release();
        }

        this.cameraSource = null;
    }

    /**
     * A null argument stops the current source before the reference is dropped. A non-null source
     * is marked pending and starts at once if the surface already exists, or otherwise when
     * surfaceCreated fires.
     */
    public final void setCameraSource(CameraSource cameraSource) {
        if (cameraSource == null) {
            this.stopCameraSource();
        }

        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            this.pendingStart = true;
            this.startCameraSource();
        }

    }

    public final void setCameraSource(CameraSource cameraSource, GraphicOverlay graphicOverlay) {
        // The overlay is stored first, so the start inside setCameraSource can already update it.
        this.graphicOverlay = graphicOverlay;
        this.setCameraSource(cameraSource);
    }

    public final void stopCameraSource() {
        if (this.cameraSource != null) {
            this.cameraSource.stop();
        }

    }

    public final boolean toggleFullScreen() {
        this.setFullScreen(!this.fullScreen);
        // Returns the mode now in effect.
        return this.fullScreen;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.fullScreen) {
            this.layoutFullScreen(right, left, bottom, top);
        } else {
            this.layoutFitted(left, top, right, bottom);
        }

    }

    private final SurfaceView getSurfaceView() {
        return (SurfaceView) this.surfaceViewLazy.getValue();
    }

    private final class SurfaceViewProvider extends Lambda<SurfaceView> implements Function0<SurfaceView> {
        @Override
        public final SurfaceView invoke() {
            return new SurfaceView(CameraSourcePreview.this.context);
        }

        SurfaceViewProvider() {
            super(0);
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            Intrinsics.checkParameterIsNotNull(surface, "surface");
            CameraSourcePreview.this.surfaceAvailable = true;

            try {
                // the camera may throw an undeclared IOException when starting
                if (false) {
                    throw (IOException) null;
                }
                // Starts a source that was attached before the surface was ready.
                CameraSourcePreview.this.startCameraSource();
            } catch (IOException e) {
                Log.e("CameraSourcePreview", CameraSourcePreview.this.getContext().getString(StringResources.error_couldnt_start), e);
            }

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            Intrinsics.checkParameterIsNotNull(surface, "surface");
            // Only the flag is cleared, so any later start waits for the next surfaceCreated.
            CameraSourcePreview.this.surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Size and format changes are not acted on.
            Intrinsics.checkParameterIsNotNull(holder, "holder");
        }

        public SurfaceCallback() {
        }
    }
}
