package profileedit.mvi;

import codec.StringCodec;

import provision.KeyProvider;

/**
 * Supplies the profile edit view-model key, passing it through StringCodec.requireNonNull before
 * returning it.
 */
public final class ProfileEditViewModelKeyProvider implements KeyProvider {
    public static String provide() {
        return StringCodec.requireNonNull(ProfileEditViewModelKeys.getViewModelKey());
    }
}
