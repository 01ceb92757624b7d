/*
 * Base class for the capture screens. When the view exists, it creates a single-thread executor,
 * resolves the output folder, registers for display changes and posts the first camera binding to
 * the view finder. Each binding asks ProcessCameraProvider for its instance. Then, on the main
 * thread, it builds a new Preview, lets the subclass rebuild its use case, unbinds everything and
 * binds both to the view's lifecycle. Subclasses read the shared state only through the final
 * getters, and lensFacing and displayId change only inside this class. onDestroyView unregisters
 * the listener and stops the executor.
 */
package app.camera;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.DirectoryHelper;

/**
 * Base of the capture screens: binds the view finder's Preview and the subclass's use case to the
 * view's lifecycle, switches the lens, follows the display's rotation and hands captures a file
 * in the output folder. A subclass configures its use case and handles the capture click.
 */
public abstract class CameraFragment extends Fragment {
    /**
     * The fragment's root view, cast from the view given to onViewCreated, so the layout's root
     * must be a ViewGroup.
     */
    private ViewGroup container;
    private File outputDirectory;
    /**
     * Created in onViewCreated and shut down in onDestroyView. This class submits nothing to it;
     * subclasses reach it through getCameraExecutor.
     */
    private ExecutorService cameraExecutor;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Stays -1 until the first successful binding reads the view finder's display id.
     */
    private int displayId = -1;
    /**
     * Replaced by a new instance at every binding, and null until the first provider callback has
     * run.
     */
    private Preview preview;
    private DisplayManager displayManager;

    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int id) {
        }

        @Override
        public void onDisplayRemoved(int id) {
        }

        // Changes that arrive while the fragment has no view are dropped by the null check.
        @Override
        public void onDisplayChanged(int id) {
            View view = getView();
            if (view != null) onRotationChanged(view, id);
        }
    };

    public abstract PreviewView getViewFinder();

    public abstract View getCaptureButton();

    public abstract View getSwitchCameraButton();

    /**
     * Called on the main thread at every binding, before unbindAll, with the display rotation and
     * the AspectRatio constant chosen for the screen. getUseCase must then return the use case to
     * bind.
     */
    public abstract void configureUseCase(int rotation, int aspectRatio);

    public abstract UseCase getUseCase();

    public abstract void onCaptureClick(View view);

    /**
     * Receives every display change while the view exists, together with the changed display's id,
     * which may differ from getDisplayId().
     */
    public abstract void onRotationChanged(View view, int displayId);

    public final ViewGroup getContainer() {
        return container;
    }

    public final File getOutputDirectory() {
        return outputDirectory;
    }

    public final ExecutorService getCameraExecutor() {
        return cameraExecutor;
    }

    public final int getLensFacing() {
        return lensFacing;
    }

    public final int getDisplayId() {
        return displayId;
    }

    public final Preview getPreview() {
        return preview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = (ViewGroup) view;
        cameraExecutor = Executors.newSingleThreadExecutor();
        outputDirectory = MediaDirsKt.getMediaDir(requireContext(), DirectoryHelper.getDirectoryName(requireContext()));
        displayManager = (DisplayManager) requireContext().getSystemService(Context.DISPLAY_SERVICE);
        // A null handler makes the callbacks run on the calling thread's looper, which is the main
        // thread here.
        displayManager.registerDisplayListener(displayListener, null);
        getCaptureButton().setOnClickListener(this::onCaptureClick);
        getSwitchCameraButton().setOnClickListener(v -> {
            // The selector is built from lensFacing only at binding time, so flipping the lens
            // needs a full rebind to take effect.
            lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
            bindCameraUseCases();
        });
        // Posting delays the first binding until the view finder is attached, so its getDisplay()
        // is no longer null.
        getViewFinder().post(this::bindCameraUseCases);
    }

    private void bindCameraUseCases() {
        PreviewView viewFinder = getViewFinder();
        // Returns without binding when the view is gone or not yet on a display. A lens toggle
        // made meanwhile stays recorded for the next binding.
        if (getView() == null || viewFinder.getDisplay() == null) return;
        displayId = viewFinder.getDisplay().getDisplayId();
        int rotation = viewFinder.getDisplay().getRotation();
        DisplayMetrics metrics = new DisplayMetrics();
        viewFinder.getDisplay().getRealMetrics(metrics);
        // For example, 1080x2400 gives a ratio of about 2.22, which is nearer 16:9 (1.78) than 4:3
        // (1.33), so RATIO_16_9 is chosen.
        int aspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels);
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor, where the lifecycle binding happens. A failed
        // provider future surfaces there as an IllegalStateException.
        future.addListener(() -> {
            ProcessCameraProvider cameraProvider;
            try {
                cameraProvider = future.get();
            } catch (ExecutionException | InterruptedException e) {
                throw new IllegalStateException("Camera initialization failed.", e);
            }
            preview = new Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
            configureUseCase(rotation, aspectRatio);
            // The previous preview and use case, for example those of the other lens, are released
            // before the new pair is bound.
            cameraProvider.unbindAll();
            CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
            cameraProvider.bindToLifecycle(getViewLifecycleOwner(), selector, preview, getUseCase());
            // The surface provider is attached to the newly built preview only after binding.
            preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /** 4:3 or 16:9, whichever is nearer the screen's own ratio. */
    private static int aspectRatio(int width, int height) {
        // Dividing the larger side by the smaller gives the same ratio in portrait and landscape.
        // For example, 1440x1080 gives 1.333, which matches 4:3 exactly; ties also go to 4:3.
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        return Math.abs(ratio - 4.0 / 3.0) <= Math.abs(ratio - 16.0 / 9.0) ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        displayManager.unregisterDisplayListener(displayListener);
        cameraExecutor.shutdown();
    }

    public static final class Companion {
        private Companion() {
        }

        /** A new file in dir, named after the current time, with the given extension (".jpg"). */
        public static File createFile(File dir, String extension) {
            // Names differ only when captures fall in different milliseconds. Locale.US keeps the
            // digits ASCII whatever the device locale is.
            String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis());
            return new File(dir, name + extension);
        }
    }
}
