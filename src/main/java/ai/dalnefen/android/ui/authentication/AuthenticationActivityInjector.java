/*
 * Contract the generated component implements to fill AuthenticationActivity's injected fields.
 */
package ai.dalnefen.android.ui.authentication;

public interface AuthenticationActivityInjector {
  void inject(AuthenticationActivity authenticationActivity);
}
