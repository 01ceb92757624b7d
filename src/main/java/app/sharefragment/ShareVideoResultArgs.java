package app.sharefragment;

import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the video share screen: the saved video, under the key the save
 * screen's directions write.
 */
public final class ShareVideoResultArgs implements NavArgs {
    private final SaveVideoResultData resultData;

    public ShareVideoResultArgs(SaveVideoResultData resultData) {
        this.resultData = resultData;
    }

    public final SaveVideoResultData getResultData() {
        return resultData;
    }

    public static ShareVideoResultArgs fromBundle(Bundle bundle) {
        // Set before reading, so the parcelable's class can be found.
        bundle.setClassLoader(ShareVideoResultArgs.class.getClassLoader());
        // A missing key yields null result data. The key must match the one the save screen's
        // directions write.
        return new ShareVideoResultArgs((SaveVideoResultData) bundle.getParcelable("videoSaveShareData"));
    }
}
