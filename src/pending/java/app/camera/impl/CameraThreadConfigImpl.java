/*
 * Immutable value pairing the Executor that runs camera work with the Handler used for scheduling.
 * Both are required at construction, and equals and hashCode are value-based.
 */
package app.camera.impl;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

final class CameraThreadConfigImpl extends CameraThreadConfig {
    private final Executor cameraExecutor;
    private final Handler schedulerHandler;

    /**
     * Each argument is checked before its field is set, so a null throws a NullPointerException
     * naming the field and no instance is built.
     */
    CameraThreadConfigImpl(Executor executor, Handler handler) {
        Objects.requireNonNull(executor, "Null cameraExecutor");
        this.cameraExecutor = executor;
        Objects.requireNonNull(handler, "Null schedulerHandler");
        this.schedulerHandler = handler;
    }

    @Override
    public Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }

    @Override
    public String toString() {
        StringBuilder StringBuilder = new StringBuilder();
        StringBuilder.append("CameraThreadConfig{cameraExecutor=");
        StringBuilder.append(this.cameraExecutor);
        StringBuilder.append(", schedulerHandler=");
        StringBuilder.append(this.schedulerHandler);
        StringBuilder.append("}");
        return StringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraThreadConfig) {
            CameraThreadConfig config = (CameraThreadConfig) obj;
            // Compares against any CameraThreadConfig through its getters, so a different
            // implementation holding an equal executor and handler counts as equal.
            return this.cameraExecutor.equals(config.getCameraExecutor()) && this.schedulerHandler.equals(config.getSchedulerHandler());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the hashes by XOR and multiplication by 1000003, with int wraparound. For example,
        // if the executor's hash is 1000003, the first term is 0 and the result is the handler's
        // hash.
        return ((1000003 ^ this.cameraExecutor.hashCode()) * 1000003) ^ this.schedulerHandler.hashCode();
    }
}
