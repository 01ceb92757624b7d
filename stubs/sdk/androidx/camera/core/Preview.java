package androidx.camera.core;

/*
 * Stand-in for CameraX Preview (camera-core 1.0): the camera is a device and is not here, so no
 * frames reach the surface provider; the use case keeps its settings.
 */
public final class Preview extends UseCase {
    private int targetRotation;
    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(int targetRotation, int targetAspectRatio) {
        this.targetRotation = targetRotation;
        this.targetAspectRatio = targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Only stored here; CameraX starts sending frames to this provider once the preview is
        // bound.
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    /** What shows the camera's frames (camera-view's PreviewView hands one out). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        private int targetRotation;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetRotation, targetAspectRatio);
        }
    }
}
