package videofeed.ui;

import codec.StringCodec;

import keys.KeyProvider;

public final class VideoFeedViewModelKeyProvider implements KeyProvider {
    /**
     * The key is returned only after passing through StringCodec.decode.
     */
    public static String getViewModelKey() {
        return StringCodec.decode(VideoFeedHiltKeys.viewModelKey());
    }
}
