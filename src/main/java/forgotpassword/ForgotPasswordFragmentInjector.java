/*
 * Called with the fragment once it exists; the component implementing it sets the fragment's
 * fields.
 */
package forgotpassword;

import ai.dalnefen.android.ui.authentication.password.forgot.ForgotPasswordFragment;

/**
 * Injects dependencies into {@link ForgotPasswordFragment}.
 */
public interface ForgotPasswordFragmentInjector {
  void inject(ForgotPasswordFragment fragment);
}
