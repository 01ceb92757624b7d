/*
 * Supplies the forgot-password view model's fully qualified class name as its key, passed through
 * StringCodec.requireNonNull.
 */
package forgotpassword;

import codec.StringCodec;

import provision.KeyProvider;

public final class ForgotPasswordViewModelKeyProvider implements KeyProvider {

    public static String provide() {
        return StringCodec.requireNonNull("ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordViewModel");
    }
}
