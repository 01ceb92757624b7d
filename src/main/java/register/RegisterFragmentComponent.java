package register;

import ai.dalnefen.android.ui.authentication.register.RegisterFragment;

/**
 * Injects dependencies into {@link RegisterFragment}.
 */
public interface RegisterFragmentComponent {
  /** Injects dependencies into the fragment. */
  void inject(RegisterFragment fragment);
}
