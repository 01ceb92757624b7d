/*
 * Declares the call that injects dependencies into a SendPhotoFragment.
 */
package photosend;

import ai.dalnefen.android.ui.photo.send.SendPhotoFragment;

public interface SendPhotoFragmentComponent{

    void inject(SendPhotoFragment fragment);
}
