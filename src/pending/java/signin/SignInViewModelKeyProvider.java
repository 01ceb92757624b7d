package signin;

import codec.StringCodec;

import provider.KeyProvider;

public final class SignInViewModelKeyProvider implements KeyProvider {

    public static String viewModelKey() {
        // The key is passed through StringCodec instead of being handed out as plain text.
        return StringCodec.encode(SignInViewModelKeys.signInViewModelKey());
    }
}
