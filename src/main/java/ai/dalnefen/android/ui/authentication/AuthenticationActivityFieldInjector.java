/*
 * Assigns AuthenticationActivity's public pendingIntent field for the generated component.
 */
package ai.dalnefen.android.ui.authentication;

import android.content.Intent;

public final class AuthenticationActivityFieldInjector {
  public static void injectPendingIntent(AuthenticationActivity instance,
      Intent intent) {
    instance.pendingIntent = intent;
  }
}
