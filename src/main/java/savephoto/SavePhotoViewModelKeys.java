/*
 * Provides the fully qualified save-photo view-model class name that Hilt's view-model map uses as
 * its key.
 */
package savephoto;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SavePhotoViewModelKeys {

    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
        return "ai.dalnefen.android.ui.save.photo.SavePhotoViewModel";
    }
}
