/*
 * Injection entry point that BaseCameraFragment calls on its generated component.
 */
package photocamera;

import ai.dalnefen.android.ui.photo.camera.PhotoCameraFragment;

public interface PhotoCameraFragmentInjector {

    void inject(PhotoCameraFragment fragment);

}
