package app.ui.sharepost;

import codec.StringCodec;
import provision.KeyProvider;

public final class SharePostViewModelKeyFactory implements KeyProvider {

    /**
     * Exposes the share-post view model key through a static provider.
     */
    public static String provideKey() {
        return StringCodec.requireNonNull(SharePostViewModelKey.getKey());
    }
}
