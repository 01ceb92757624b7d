/*
 * Both takePicture variants first ask UseCase for the bound camera, and when there is none they
 * send only an ERROR_INVALID_CAMERA error. Otherwise they render a bitmap with picture(), sized
 * from the rotation and aspect ratio given to the Builder, and deliver the outcome solely through
 * the caller's executor.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/*
 * Stand-in for CameraX ImageCapture (camera-core 1.0): the camera is a device and is not here.
 * Once bound to a camera, takePicture writes a plain solid-colour JPEG (grey from the back lens,
 * blue from the front one) of the configured aspect ratio to the file it is given and reports it
 * saved on the given executor (or hands it over in memory as an ImageProxy); unbound, it reports
 * an error.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    private final int captureMode;
    private final int targetAspectRatio;
    private int targetRotation;

    private ImageCapture(int captureMode, int targetRotation, int targetAspectRatio) {
        this.captureMode = captureMode;
        this.targetRotation = targetRotation;
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        CameraSelector camera = getBoundCamera();
        if (camera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid camera", null)));
            return;
        }
        Bitmap picture = picture(camera);
        // Only the file is read: the metadata's horizontal reversal is ignored here, whereas
        // CameraX mirrors the saved image when it is set.
        File file = options.getFile();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Cannot save capture result to " + file, e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(file))));
    }

    /**
     * Takes a picture into memory: the callback gets the JPEG as an ImageProxy on the executor;
     * unbound, it gets an error.
     */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        CameraSelector camera = getBoundCamera();
        if (camera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid camera", null)));
            return;
        }
        Bitmap picture = picture(camera);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        ByteBuffer jpeg = ByteBuffer.wrap(out.toByteArray());
        int width = picture.getWidth(), height = picture.getHeight();
        ImageProxy image = new ImageProxy() {
            @Override public int getFormat() { return ImageFormat.JPEG; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[]{() -> jpeg.duplicate()}; }
            // Closing does nothing here, while a real ImageProxy releases its image.
            @Override public void close() { }
        };
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    /** A plain solid-colour picture (grey from the back lens, blue from the front one). */
    private Bitmap picture(CameraSelector camera) {
        // Odd rotations (90 or 270 degrees as Surface constants) swap the sides: rotation 1 with
        // RATIO_16_9 gives 640x360, and rotation 0 with RATIO_4_3 gives 480x640.
        boolean landscape = targetRotation % 2 == 1;
        int longSide = 640, shortSide = targetAspectRatio == AspectRatio.RATIO_16_9 ? 360 : 480;
        Bitmap picture = Bitmap.createBitmap(landscape ? longSide : shortSide, landscape ? shortSide : longSide,
                Bitmap.Config.ARGB_8888);
        picture.eraseColor(camera.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? Color.rgb(40, 90, 200) : Color.GRAY);
        return picture;
    }

    public abstract static class OnImageCapturedCallback {
        /** The image is the callee's to close. */
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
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

    public static final class Metadata {
        private boolean reversedHorizontal;

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        private final File file;
        private final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public File getFile() {
            return file;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int targetRotation;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode, targetRotation, targetAspectRatio);
        }
    }
}
