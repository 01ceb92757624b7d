package app.ui.home;

import codec.StringCodec;
import provision.KeyProvider;

public final class HomeViewModelKeyFactory implements KeyProvider {

    /**
     * Exposes the home view model key through a static provider.
     */
    public static String provideKey() {
        return StringCodec.requireNonNull(HomeViewModelKey.getKey());
    }
}
