package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/*
 * Stand-in for CameraX 1.0's VideoCapture (camera-core), which no served CameraX version has: the
 * camera is a device and is not here. A recording bound to a camera writes a short file to the
 * path it is given, and stopping it reports the file saved on the given executor.
 */
public final class VideoCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 5;

    /** The start of an MP4 file: its ftyp box. */
    private static final byte[] CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    private int targetRotation;
    private OutputFileOptions recording;
    private Executor executor;
    private OnVideoSavedCallback callback;

    private VideoCapture(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor, OnVideoSavedCallback callback) {
        if (getBoundCamera() == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera", null));
            return;
        }
        // Unlike CameraX, which records frames until stopRecording, this stub writes only the
        // fixed CLIP bytes here, so every saved file is the same short header whatever the
        // recording length.
        try (FileOutputStream out = new FileOutputStream(outputFileOptions.file)) {
            out.write(CLIP);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, "Cannot write " + outputFileOptions.file, e));
            return;
        }
        this.recording = outputFileOptions;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        OutputFileOptions stopped = recording;
        if (stopped == null) return;
        recording = null;
        OnVideoSavedCallback saved = callback;
        executor.execute(() -> saved.onVideoSaved(new OutputFileResults(Uri.fromFile(stopped.file))));
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int targetRotation;
        private int targetAspectRatio;
        private CameraSelector cameraSelector;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setCameraSelector(CameraSelector cameraSelector) {
            this.cameraSelector = cameraSelector;
            return this;
        }

        /**
         * The aspect ratio and camera selector set on this builder are dropped here, while the
         * real builder uses the aspect ratio to choose the output size.
         */
        public VideoCapture build() {
            return new VideoCapture(targetRotation);
        }
    }
}
