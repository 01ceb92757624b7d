package register;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * The Hilt view model map key for RegisterViewModel.
 */
public final class RegisterViewModelKey {
  /**
   * Hilt uses this fully qualified class name to find the view model in its map.
   */
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "ai.dalnefen.android.ui.authentication.register.RegisterViewModel";
  }
}
