package signin;

import codec.StringCodec;

import provision.KeyProvider;

public final class SignInViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        // The key goes through the providers' null check.
        return StringCodec.requireNonNull(SignInViewModelKeys.signInViewModelKey());
    }
}
