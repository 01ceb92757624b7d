/*
 * Moves the converted photo options between screens in a Bundle. toBundle stores the array, and
 * fromBundle reads it back into a typed array.
 */
package photoresult;

import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the photo result screen: the converted options, under the "images" key
 * that SendPhotoFragmentDirections writes.
 */
public final class ResultFragmentArgs implements NavArgs {
    /**
     * Stored and returned as the same array object, with no copy made; null when the bundle held
     * the key with a null value.
     */
    private final ConvertedPhotoViewData[] photos;

    public ResultFragmentArgs(ConvertedPhotoViewData[] photos) {
        this.photos = photos;
    }

    public final ConvertedPhotoViewData[] getPhotos() {
        return photos;
    }

    public static ResultFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading, so the Parcelable entries can be unmarshalled into
        // ConvertedPhotoViewData.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        // A missing key throws, while a key present with a null value gives null photos.
        if (!bundle.containsKey("images")) {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        Parcelable[] parcelables = bundle.getParcelableArray("images");
        ConvertedPhotoViewData[] photos = null;
        if (parcelables != null) {
            // getParcelableArray returns Parcelable[], which cannot be cast to the subtype array,
            // so the elements are copied into a typed array; a foreign element type makes
            // arraycopy throw ArrayStoreException.
            photos = new ConvertedPhotoViewData[parcelables.length];
            System.arraycopy(parcelables, 0, photos, 0, parcelables.length);
        }
        return new ResultFragmentArgs(photos);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("images", photos);
        return bundle;
    }
}
