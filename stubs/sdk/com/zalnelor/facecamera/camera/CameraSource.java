package com.zalnelor.facecamera.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

/*
 * Stand-in for the facecamera module's CameraSource (a GMS-Vision-style wrapper of the device
 * camera; the module's source of it is not in the tree, and the camera is a device and is not
 * here). Started on a surface, it shows a plain grey preview of its preview size; stopping ends
 * the preview, releasing ends the source.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private final int facing;
    private final Size previewSize;
    private SurfaceHolder surface;
    private boolean released;

    public CameraSource(int facing, Size previewSize) {
        this.facing = facing;
        this.previewSize = previewSize;
    }

    public CameraSource() {
        this(CAMERA_FACING_BACK, new Size(640, 480));
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getFacing() {
        return facing;
    }

    public CameraSource start(SurfaceHolder holder) {
        if (released) {
            throw new IllegalStateException("The camera source is released.");
        }
        surface = holder;
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.GRAY);
            holder.unlockCanvasAndPost(canvas);
        }
        return this;
    }

    public void stop() {
        surface = null;
    }

    public void release() {
        stop();
        released = true;
    }
}
