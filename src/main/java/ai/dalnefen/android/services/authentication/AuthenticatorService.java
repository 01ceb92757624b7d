/*
 * Hosts AccountAuthenticator as a bound service. onCreate builds the authenticator and onBind
 * returns its binder, which relies on the platform calling onCreate before onBind.
 */
package ai.dalnefen.android.services.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class AuthenticatorService extends Service {

  private AccountAuthenticator mAuthenticator;

  @Override
  public IBinder onBind(Intent intent) {
    return mAuthenticator.getIBinder();
  }

  @Override
  public void onCreate() {
    mAuthenticator = new AccountAuthenticator(this);
  }
}
