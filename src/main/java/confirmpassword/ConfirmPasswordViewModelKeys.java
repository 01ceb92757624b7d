package confirmpassword;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Supplies the class-name string used as this view model's key in the Hilt view-model map.
 */
public final class ConfirmPasswordViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordViewModel";
  }
}
