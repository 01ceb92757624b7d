package z1;

import oe.d_2;

/**
 * Exposes the same key as SendVideoViewModelKeys, so the two cannot drift apart.
 */
public final class SendVideoViewModelKeyProvider implements pe.a_2 {
    // Passes the view model key through the provider check before handing it out.
    public static String provideKey() {
        return d_2.d(SendVideoViewModelKeys.viewModelKey());
    }
}
