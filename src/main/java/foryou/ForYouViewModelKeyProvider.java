/*
 * Returns the key from ForYouViewModelKey, checked to be non-null as a provided value.
 */
package foryou;

import provision.KeyProvider;
import dagger.internal.Preconditions;

public final class ForYouViewModelKeyProvider implements KeyProvider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ForYouViewModelKey.provide());
    }
}
