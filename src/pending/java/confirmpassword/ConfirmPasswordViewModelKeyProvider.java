package confirmpassword;

import codec.StringCodec;

import keys.PoisonKeyProvider;

public final class ConfirmPasswordViewModelKeyProvider implements PoisonKeyProvider {
  /**
   * Returns the view-model key after passing it through StringCodec.decode.
   */
  public static String getKey() {
    return StringCodec.decode(ConfirmPasswordViewModelKeys.getViewModelKey());
  }
}
