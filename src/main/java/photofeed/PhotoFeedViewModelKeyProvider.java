package photofeed;

import provision.KeyProvider;

public final class PhotoFeedViewModelKeyProvider implements KeyProvider {
    /**
     * The photo styles tab's view model key, as AppComponent's view-model map holds it.
     */
    public static String provide() {
        // The view model's fully qualified class name, so renaming that class must change this
        // string.
        return "ai.dalnefen.android.ui.photo.feed.PhotoFeedViewModel";
    }
}
