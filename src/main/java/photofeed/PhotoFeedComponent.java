package photofeed;

import ai.dalnefen.android.ui.photo.feed.PhotoFeedFragment;

/**
 * Injector for the photo styles fragment; HiltPhotoFeedFragment casts its generated component to this.
 */
public interface PhotoFeedComponent {
    /**
     * Fills the fragment's injected fields, and injectOnce calls it at most once per instance.
     */
    void inject(PhotoFeedFragment photoFeedFragment);
}
