/*
 * Returns SharePostViewModelKey's key string after passing it through StringCodec.requireNonNull.
 */
package sharepost;

import app.ui.sharepost.SharePostViewModelKey;

import codec.StringCodec;
import provision.KeyProvider;

public final class SharePostViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return StringCodec.requireNonNull(SharePostViewModelKey.getKey());
    }
}
