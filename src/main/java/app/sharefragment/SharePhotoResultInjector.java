package app.sharefragment;

import ai.dalnefen.android.ui.share.SharePhotoResultFragment;

/**
 * Hilt entry point that injects SharePhotoResultFragment.
 */
public interface SharePhotoResultInjector {

    /**
     * BaseHiltFragment casts its generated component to this type to call it.
     */
    void inject(SharePhotoResultFragment fragment);

}
