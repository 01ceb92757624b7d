/*
 * Records video to a new .mp4 file through CameraX's VideoCapture use case for a CameraFragment
 * subclass. configureUseCase builds the use case for the current lens. A capture click starts
 * recording only when none is active and marks the button selected, and stopVideoRecording stops
 * it. The recording flag guards both paths. It is cleared on a permission denial, a startup
 * exception, or a save or error that a listener handles. Outcomes go to the fragment itself when
 * it implements VideoCaptureListener.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.Preview;
import androidx.core.content.ContextCompat;

import java.io.File;

@SuppressLint({"RestrictedApi"})
public abstract class VideoCaptureFragment extends CameraFragment {
    // True from a start attempt until stopVideoRecording, a failed permission check, a startup
    // exception, or a save or error that the listener handles.
    private boolean recording;

    private VideoCapture videoCapture;

    static {
        new Companion();
    }

    @SuppressLint({"RestrictedApi"})
    private final void startRecording() {
        String errorMessage;
        final VideoCapture capture = this.videoCapture;
        if (capture != null) {
            File videoFile = CameraFragment.Companion.createFile(getOutputDirectory(), ".mp4");
            VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(videoFile).build();
            // Set before the permission checks; each early return below resets it and deselects
            // the capture button so the UI returns to idle.
            this.recording = true;
            // checkSelfPermission returns 0, PERMISSION_GRANTED, only when granted; both audio and
            // camera permission must be granted before recording starts.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                Toast.makeText(requireContext(), "Record audio Permission is not granted.", 1).show();
                this.recording = false;
                getCaptureButton().setSelected(false);
                return;
            } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != 0) {
                Toast.makeText(requireContext(), "Camera permission is not granted.", 1).show();
                this.recording = false;
                getCaptureButton().setSelected(false);
                return;
            } else {
                try {
                    // Callbacks run on the main executor, so listener calls happen on the UI
                    // thread.
                    capture.startRecording(options, ContextCompat.getMainExecutor(requireContext()), new VideoCapture.OnVideoSavedCallback() {
                        @Override
                        public void onError(int errorCode, String message, Throwable cause) {
                            // The whole error path, including clearing the flag, runs only when
                            // the fragment implements VideoCaptureListener.
                            if (VideoCaptureFragment.this instanceof VideoCaptureListener) {
                                if (cause != null) {
                                    cause.printStackTrace();
                                }
                                setRecording(false);
                                Log.e("Camera", message);
                                ((VideoCaptureListener) VideoCaptureFragment.this).onVideoError(errorCode, message, cause);
                            }
                        }

                        @Override
                        public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
                            VideoCaptureFragment videoCaptureFragment = VideoCaptureFragment.this;
                            if (videoCaptureFragment instanceof VideoCaptureListener) {
                                ((VideoCaptureListener) videoCaptureFragment).onVideoSaved(outputFileResults, outputFileResults.getSavedUri());
                                setRecording(false);
                            }
                        }

                    });
                    return;
                } catch (Exception e) {
                    // If startRecording throws, the listener receives error code 0 and the
                    // exception's message, or "Video recording failed" when that message is null.
                    // It also gets a new Throwable with an empty message instead of the caught
                    // exception.
                    setRecording(false);
                    e.printStackTrace();
                    this.recording = false;
                    String message = "recording error";
                    if (e.getMessage() != null) {
                        message = e.getMessage();
                    }
                    Log.e("Camera", message);
                    if (this instanceof VideoCaptureListener) {
                        VideoCaptureListener videoCaptureListener = (VideoCaptureListener) this;
                        int errorCode = 0;
                        if (e.getMessage() != null) {
                            errorMessage = e.getMessage();
                        } else {
                            errorMessage = "Video recording failed";
                        }
                        videoCaptureListener.onVideoError(errorCode, errorMessage, new Throwable(""));
                        return;
                    }
                    return;
                }
            }
        }
    }

    public final void stopVideoRecording() {
        // Does nothing when not recording; the flag is cleared and the button deselected before
        // stopRecording, and the later save callback clears the flag again.
        if (this.recording) {
            getCaptureButton().setSelected(false);
            this.recording = false;
            VideoCapture capture = this.videoCapture;
            if (capture != null) {
                capture.stopRecording();
            }
        }
    }

    @Override
    public void configureUseCase(int i, int i2) {
        // getLensFacing() is read when the use case is built; i becomes the target rotation and i2
        // the target aspect ratio.
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(getLensFacing()).build();
        VideoCapture.Builder builder = new VideoCapture.Builder();
        builder.setTargetAspectRatio(i2);
        builder.setCameraSelector(cameraSelector);
        builder.setTargetRotation(i);
        this.videoCapture = builder.build();
    }

    @Override
    public UseCase getUseCase() {
        return this.videoCapture;
    }

    @Override
    public void onCaptureClick(View view) {
        // Clicks during a recording are ignored; recording ends only through stopVideoRecording or
        // a callback.
        if (!this.recording) {
            view.setSelected(true);
            startRecording();
        }
    }

    @Override
    public void onRotationChanged(View view, int i) {
        // Only rotation events for this fragment's display id apply; video capture and preview
        // both take the rotation of the view's display.
        if (i == getDisplayId()) {
            Log.d("Camera", "Rotation changed: " + view.getDisplay().getRotation());
            VideoCapture capture = this.videoCapture;
            if (capture != null) {
                capture.setTargetRotation(view.getDisplay().getRotation());
            }
            Preview useCase = getPreview();
            if (useCase != null) {
                useCase.setTargetRotation(view.getDisplay().getRotation());
            }
        }
    }

    // Lets subclasses read the flag that the capture callbacks and stopVideoRecording maintain.
    protected final boolean isRecording() {
        return this.recording;
    }

    protected final void setRecording(boolean z) {
        this.recording = z;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
