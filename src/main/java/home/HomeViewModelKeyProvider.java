/*
 * Returns HomeViewModelKey's key string after passing it through StringCodec.requireNonNull.
 */
package home;

import app.ui.home.HomeViewModelKey;

import codec.StringCodec;
import provision.KeyProvider;

public final class HomeViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return StringCodec.requireNonNull(HomeViewModelKey.getKey());
    }
}
