package authentication;

import ai.dalnefen.android.ui.authentication.main.AuthenticationHomeFragment;

import app.repository.LocalDataRepository;

/**
 * Injects dependencies into {@link AuthenticationHomeFragment}: the component's inject method and
 * the member injector that AppComponent calls for its repository field.
 */
public interface AuthenticationHomeFragmentInjector {
  void inject(AuthenticationHomeFragment fragment);

  /**
   * Writes the field directly, so repository must stay non-private and be set before the fragment
   * uses it.
   */
  static void injectRepository(AuthenticationHomeFragment instance, LocalDataRepository repository) {
    instance.repository = repository;
  }
}
