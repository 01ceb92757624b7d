package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/*
 * Stand-in for CameraX ProcessCameraProvider (camera-lifecycle 1.0): the camera is a device and is
 * not here. Binding use cases to a lifecycle always succeeds: they are bound to the selected lens
 * until they are unbound or the lifecycle is destroyed.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public ProcessCameraProvider get() { return INSTANCE; }
            @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return INSTANCE; }
        };
    }

    /**
     * No check is made here, unlike CameraX, which throws IllegalArgumentException when a use case
     * is already bound to another lifecycle owner; this stub rebinds it and lists it in bound
     * twice.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.setBoundCamera(cameraSelector);
            bound.add(useCase);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbind(useCases);
        });
        return () -> cameraSelector;
    }

    /**
     * Answers true for any selector, where CameraX checks for a matching camera.
     */
    public boolean hasCamera(CameraSelector cameraSelector) {
        return true;
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.setBoundCamera(null);
            bound.remove(useCase);
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }
}
