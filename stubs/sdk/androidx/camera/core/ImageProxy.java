package androidx.camera.core;

import java.nio.ByteBuffer;

/*
 * Stand-in for CameraX ImageProxy (camera-core 1.0): the camera is a device and is not here. An
 * image a capture hands over in memory: a JPEG in its one plane.
 */
public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
