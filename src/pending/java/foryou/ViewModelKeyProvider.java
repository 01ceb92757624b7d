package foryou;

import dagger.internal.Preconditions;

public final class ViewModelKeyProvider implements pe.a_2 {
    /**
     * Fails fast if the key is null rather than registering a null key.
     */
    public static String provide() {
        return Preconditions.d(ForYouViewModelKey.provide());
    }
}
