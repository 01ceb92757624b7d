package register;

/**
 * Provides the view model key for RegisterViewModel.
 */
public final class RegisterViewModelKeyProvider implements provision.KeyProvider {
  /**
   * Wraps the view model key from RegisterViewModelKey.
   */
  public static String provide() {
    return codec.StringCodec.requireNonNull(RegisterViewModelKey.getViewModelKey());
  }
}
