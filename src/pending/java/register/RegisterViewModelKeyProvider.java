package register;

/**
 * Provides the view model key for RegisterViewModel.
 */
public final class RegisterViewModelKeyProvider implements pe.a_2 {
  /**
   * Wraps the view model key from RegisterViewModelKey.
   */
  public static String getKey() {
    return oe.d_2.d(RegisterViewModelKey.getViewModelKey());
  }
}
