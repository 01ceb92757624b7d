/*
 * Supplies AuthenticationViewModel's fully qualified class name as a key, passed through the DI
 * provider null check.
 */
package authentication;

import codec.StringCodec;

import provision.KeyProvider;

public final class AuthenticationViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return StringCodec.requireNonNull("ai.dalnefen.android.ui.authentication.main.AuthenticationViewModel");
    }
}
