package confirmpassword;

import codec.StringCodec;

import provision.KeyProvider;

public final class ConfirmPasswordViewModelKeyProvider implements KeyProvider {
  /**
   * Returns the view-model key after the providers' null check.
   */
  public static String provide() {
    return StringCodec.requireNonNull(ConfirmPasswordViewModelKeys.getViewModelKey());
  }
}
