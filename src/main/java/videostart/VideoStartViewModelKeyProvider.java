/*
 * Supplies Dagger with the video start view model's map key, throwing if VideoStartViewModelKeys
 * returns null.
 */
package videostart;

import dagger.internal.Preconditions;

import provision.KeyProvider;

public final class VideoStartViewModelKeyProvider implements KeyProvider {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(VideoStartViewModelKeys.provide());
    }
}
