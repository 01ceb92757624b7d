package androidx.camera.core;

/*
 * Stand-in for CameraX AspectRatio (camera-core 1.0): the camera is a device and is not here.
 */
public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
