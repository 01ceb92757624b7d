package z1;

import dagger.internal.Preconditions;

/**
 * Exposes the same key as SendVideoViewModelKeys, so the two cannot drift apart.
 */
public final class SendVideoViewModelKeyProvider implements provision.KeyProvider {
    // Passes the view model key through the provider check before handing it out.
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(SendVideoViewModelKeys.viewModelKey());
    }
}
