/*
 * Injection contract that `HiltMviFragment` casts its generated component to before injecting the
 * feed fragment.
 */
package videofeed.ui;

import ai.dalnefen.android.ui.video.feed.VideoFeedFragment;

public interface VideoFeedComponent {
    void inject(VideoFeedFragment videoFeedFragment);
}
