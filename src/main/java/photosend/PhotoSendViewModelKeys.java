/*
 * Supplies the photo-send view model's class name as a key in Hilt's view model key set.
 */
package photosend;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PhotoSendViewModelKeys {

    @HiltViewModelMap.KeySet
    public static String photoSendViewModelKey() {
        return "ai.dalnefen.android.ui.photo.send.PhotoSendViewModel";
    }
}
