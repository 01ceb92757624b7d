package confirmpassword;

import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordFragment;

/**
 * Injection entry point cast from the generated component when the confirm-password fragment is
 * first attached.
 */
public interface ConfirmPasswordFragmentInjector {
  void inject(ConfirmPasswordFragment arg0);
}
