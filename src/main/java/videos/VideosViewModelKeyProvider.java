/*
 * Returns the video feed's view model key from VideoFeedHiltKeys, passed through
 * StringCodec.requireNonNull.
 */
package videos;

import videofeed.ui.VideoFeedHiltKeys;

import codec.StringCodec;

import provision.KeyProvider;

public final class VideosViewModelKeyProvider implements KeyProvider {
    public static String provide() {
        return StringCodec.requireNonNull(VideoFeedHiltKeys.viewModelKey());
    }
}
