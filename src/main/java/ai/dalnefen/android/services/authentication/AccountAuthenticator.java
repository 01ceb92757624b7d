/*
 * An account authenticator that supports no credential operations: adding an account and
 * confirming credentials return null, and every other operation throws
 * UnsupportedOperationException. AuthenticatorService creates one per service instance and hands
 * its binder to the system.
 */
package ai.dalnefen.android.services.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {

  /**
   * The context goes straight to the framework base class; this class keeps no fields of its own.
   */
  public AccountAuthenticator(Context context) {
    super(context);
  }

  @Override
  public Bundle editProperties(AccountAuthenticatorResponse r, String s) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle addAccount(
      AccountAuthenticatorResponse r,
      String s,
      String s2,
      String[] strings,
      Bundle bundle
  ) {
    return null;
  }

  @Override
  public Bundle confirmCredentials(
      AccountAuthenticatorResponse r,
      Account account,
      Bundle bundle
  ) {
    return null;
  }

  @Override
  public Bundle getAuthToken(
      AccountAuthenticatorResponse r,
      Account account,
      String s,
      Bundle bundle
  ) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getAuthTokenLabel(String s) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle hasFeatures(
      AccountAuthenticatorResponse r,
      Account account,
      String[] strings
  ) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle updateCredentials(
      AccountAuthenticatorResponse r,
      Account account,
      String s,
      Bundle bundle
  ) {
    throw new UnsupportedOperationException();
  }
}
