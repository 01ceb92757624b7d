package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.video.OnVideoSavedCallback;
import androidx.camera.view.video.OutputFileResults;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.concurrent.Executor;

/*
 * Stand-in for CameraX CameraView (camera-view 1.0 alphas; removed from later versions): the camera
 * is a device and is not here. Binding to a lifecycle binds an ImageCapture and a VideoCapture
 * (the stand-ins) to the chosen lens, so pictures are plain solid-colour JPEGs and a recording
 * writes a short file to its path and reports it saved when stopped.
 */
public class CameraView extends FrameLayout {
    public enum CaptureMode { IMAGE, VIDEO, MIXED }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private PreviewView.ScaleType scaleType = PreviewView.ScaleType.FILL_CENTER;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private LifecycleOwner owner;
    private ImageCapture imageCapture;
    private VideoCapture videoCapture;
    private boolean recording;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A dark gray background stands where the real view shows preview frames, and no Preview
        // use case is ever bound.
        setBackgroundColor(Color.DKGRAY);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
        bind();
    }

    private void bind() {
        ProcessCameraProvider provider;
        try {
            provider = ProcessCameraProvider.getInstance(getContext()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (imageCapture != null) {
            provider.unbind(imageCapture, videoCapture);
        }
        imageCapture = new ImageCapture.Builder().build();
        videoCapture = new VideoCapture.Builder().build();
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        // Both use cases are bound whatever the capture mode, unlike CameraView, which binds image
        // capture only in IMAGE or MIXED mode and video capture only in VIDEO or MIXED mode.
        provider.bindToLifecycle(owner, selector, imageCapture, videoCapture);
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    /**
     * The scale type is only stored; with no preview here it changes nothing on screen.
     */
    public void setScaleType(PreviewView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public PreviewView.ScaleType getScaleType() {
        return scaleType;
    }

    public void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        if (captureMode == CaptureMode.VIDEO) {
            throw new IllegalStateException("Can not take picture under VIDEO capture mode.");
        }
        if (imageCapture == null) {
            imageCapture = new ImageCapture.Builder().build();
        }
        imageCapture.takePicture(executor, callback);
    }

    public void startRecording(File file, Executor executor, OnVideoSavedCallback callback) {
        if (captureMode == CaptureMode.IMAGE) {
            throw new IllegalStateException("Can not record video under IMAGE capture mode.");
        }
        if (videoCapture == null) {
            videoCapture = new VideoCapture.Builder().build();
        }
        recording = true;
        videoCapture.startRecording(new VideoCapture.OutputFileOptions.Builder(file).build(), executor,
                new VideoCapture.OnVideoSavedCallback() {
                    @Override
                    public void onVideoSaved(VideoCapture.OutputFileResults results) {
                        callback.onVideoSaved(new OutputFileResults(results.getSavedUri()));
                    }

                    @Override
                    public void onError(int videoCaptureError, String message, Throwable cause) {
                        recording = false;
                        callback.onError(videoCaptureError, message, cause);
                    }
                });
    }

    public void stopRecording() {
        if (videoCapture != null) {
            videoCapture.stopRecording();
        }
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Switches between the back and the front lens, rebinding when bound. */
    public void toggleCamera() {
        lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK
                ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        if (owner != null) {
            bind();
        }
    }
}
