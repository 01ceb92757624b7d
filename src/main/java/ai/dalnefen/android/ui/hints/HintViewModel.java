package ai.dalnefen.android.ui.hints;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The hint dialog's arguments: whether it shows the photo hint (else the video hint).
 */
public final class HintViewModel implements NavArgs {
    private final boolean photoHint;

    private HintViewModel(boolean photoHint) {
        this.photoHint = photoHint;
    }

    public static HintViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(HintViewModel.class.getClassLoader());
        // A bundle without "isPhotoHint" gives true, so the photo hint is the default; a null
        // bundle throws on the line above.
        return new HintViewModel(bundle.getBoolean("isPhotoHint", true));
    }

    public boolean isPhotoHint() {
        return photoHint;
    }
}
