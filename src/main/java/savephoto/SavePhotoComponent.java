/*
 * The component interface HiltFragmentBase casts to when it injects a SavePhotoFragment.
 */
package savephoto;

import ai.dalnefen.android.ui.save.photo.SavePhotoFragment;

public interface SavePhotoComponent {

    void injectSavePhotoFragment(SavePhotoFragment savePhotoFragment);

}
