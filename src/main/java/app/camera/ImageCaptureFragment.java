/*
 * Takes still photos with CameraX for a CameraFragment subclass. configureUseCase builds the
 * ImageCapture use case that getUseCase returns. onCaptureClick saves a JPEG to a new file in the
 * output directory, and onRotationChanged keeps capture and preview rotation in step with the
 * display. A saved photo is scanned into the media store, and then the result is passed on the UI
 * thread to the fragment itself when it implements ImageCaptureListener; capture errors reach it
 * the same way. From API 23, a short white flash is drawn over the container after each capture
 * request.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCase;
import androidx.camera.core.Preview;

import java.io.File;

public abstract class ImageCaptureFragment extends CameraFragment {
    /**
     * Null until configureUseCase runs; capture clicks and rotation changes made before then do
     * nothing with it.
     */
    private ImageCapture imageCapture;

    static {
        new Companion();
    }

    private static final void clearFlashOverlay(ImageCaptureFragment imageCaptureFragment) {
        imageCaptureFragment.getContainer().setForeground(null);
    }

    private static final void showFlashOverlay(ImageCaptureFragment imageCaptureFragment) {
        // -1 read as an ARGB int is opaque white; the posted runnable removes it 50 ms later, so
        // the flash lasts about that long.
        imageCaptureFragment.getContainer().setForeground(new ColorDrawable(-1));
        imageCaptureFragment.getContainer().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageCaptureFragment.clearFlashOverlay(imageCaptureFragment);
            }
        }, 50L);
    }

    @Override
    public void configureUseCase(int i, int i2) {
        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setCaptureMode(1);
        // i becomes the target rotation and i2 the target aspect ratio; each call replaces the
        // previously built use case.
        builder.setTargetRotation(i);
        builder.setTargetAspectRatio(i2);
        this.imageCapture = builder.build();
    }

    @Override
    public UseCase getUseCase() {
        return this.imageCapture;
    }

    @Override
    public void onCaptureClick(View view) {
        final ImageCapture capture = this.imageCapture;
        if (capture != null) {
            final File photoFile = CameraFragment.Companion.createFile(getOutputDirectory(), ".jpg");
            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // Mirrors the saved image when getLensFacing() is 0, which is CameraX's
            // LENS_FACING_FRONT value.
            metadata.setReversedHorizontal(getLensFacing() == 0);
            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build();
            final ImageCaptureFragment imageCaptureFragment = this;
            // These callbacks run on getCameraExecutor(), so each listener call below is moved to
            // the UI thread through runOnUiThread.
            capture.takePicture(options, getCameraExecutor(), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(ImageCapture.OutputFileResults output) {
                    Uri uri = output.getSavedUri();
                    if (uri == null) {
                        // Falls back to a Uri for the target file when the library reports no
                        // saved Uri.
                        uri = Uri.fromFile(photoFile);
                    }
                    Log.d("Camera", "Photo capture succeeded: " + uri);
                    // The legacy new-picture broadcast is sent only below API 24.
                    if (Build.VERSION.SDK_INT < 24) {
                        imageCaptureFragment.requireContext().sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", uri));
                    }
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    // toFile accepts only file-scheme Uris; for a file ending in .jpg the
                    // extension is "jpg" and the MIME type looked up is "image/jpeg".
                    String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(kotlin.io.FilesKt.getExtension(androidx.core.net.UriKt.toFile(uri)));
                    String absolutePath = androidx.core.net.UriKt.toFile(uri).getAbsolutePath();
                    Context context = imageCaptureFragment.getContext();
                    String[] paths = {absolutePath};
                    String[] mimeTypes = {mimeTypeFromExtension};
                    final ImageCaptureFragment imageCaptureFragment2 = imageCaptureFragment;
                    MediaScannerConnection.scanFile(context, paths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public final void onScanCompleted(String path, Uri scannedUri) {
                            onMediaScanned(imageCaptureFragment2, output, photoFile, path, scannedUri);
                        }

                    });
                }

                @Override
                public void onError(ImageCaptureException exc) {
                    final String message = "Photo capture failed: " + exc.getMessage();
                    Log.e("Camera", message, exc);
                    // When getActivity() returns null, the error is only logged and the listener is not
                    // called.
                    Activity activity = imageCaptureFragment.getActivity();
                    if (activity != null) {
                        final ImageCaptureFragment imageCaptureFragment2 = imageCaptureFragment;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                notifyError(imageCaptureFragment2, message, exc);
                            }

                        });
                    }
                    exc.printStackTrace();
                }

                // Runs on the scanner's callback thread and switches to the UI thread before
                // notifying. If getActivity() is null, nothing is reported.
                private static final void onMediaScanned(ImageCaptureFragment imageCaptureFragment2, final ImageCapture.OutputFileResults output, final File file, String path, Uri uri) {
                    Log.d("Camera", "Image capture scanned into media store: " + uri);
                    Activity activity = imageCaptureFragment2.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                notifyImageSaved(imageCaptureFragment2, output, uri, file);
                            }
                        });
                    }
                }

                private static final void notifyImageSaved(ImageCaptureFragment imageCaptureFragment2, ImageCapture.OutputFileResults output, Uri uri, File file) {
                    // The photo is reported only when the fragment itself implements
                    // ImageCaptureListener; otherwise the result is silently dropped.
                    if (imageCaptureFragment2 instanceof ImageCaptureListener) {
                        ((ImageCaptureListener) imageCaptureFragment2).onImageSaved(output, uri, file);
                    }
                }

                private static final void notifyError(ImageCaptureFragment imageCaptureFragment2, String message, ImageCaptureException exc) {
                    if (imageCaptureFragment2 instanceof ImageCaptureListener) {
                        ((ImageCaptureListener) imageCaptureFragment2).onError(message, exc);
                    }
                }
            });
            // The flash is posted 100 ms after takePicture is called and relies on setForeground,
            // so it runs only on API 23 and up.
            if (Build.VERSION.SDK_INT >= 23) {
                final ImageCaptureFragment imageCaptureFragment2 = this;
                getContainer().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ImageCaptureFragment.showFlashOverlay(imageCaptureFragment2);
                    }
                }, 100L);
            }
        }
    }

    @Override
    public void onRotationChanged(View view, int i) {
        // Only rotation events for this fragment's display id apply; capture and preview both take
        // the rotation read from the view's display, so later photos follow the device
        // orientation.
        if (i == getDisplayId()) {
            Log.d("Camera", "Rotation changed: " + view.getDisplay().getRotation());
            ImageCapture capture = this.imageCapture;
            if (capture != null) {
                capture.setTargetRotation(view.getDisplay().getRotation());
            }
            Preview useCase = getPreview();
            if (useCase != null) {
                useCase.setTargetRotation(view.getDisplay().getRotation());
            }
        }
    }

    /**
     * Holds no state; the static initializer creates one instance and discards it.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
