package app.sharefragment;

import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the photo share screen: the saved result, under the "saveResultModel"
 * key that the save screen writes.
 */
public final class SharePhotoResultArgs implements NavArgs {
    private final SavePhotoResultData resultData;

    public SharePhotoResultArgs(SavePhotoResultData resultData) {
        this.resultData = resultData;
    }

    public final SavePhotoResultData getResultData() {
        return resultData;
    }

    public static SharePhotoResultArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading, or the bundle can't find
        // SavePhotoResultData's class when unparcelling.
        bundle.setClassLoader(SharePhotoResultArgs.class.getClassLoader());
        // A missing key gives null result data, and nothing checks for it.
        return new SharePhotoResultArgs(bundle.getParcelable("saveResultModel"));
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saveResultModel", resultData);
        return bundle;
    }
}
