/*
 * Builds a DalnefenAccountManager by calling the module's provideAccountManager with the given
 * context, then returns it through StringCodec.requireNonNull.
 */
package app.di.auth;

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;

import android.content.Context;

import codec.StringCodec;
import provision.KeyProvider;

public final class AccountManagerFactory implements KeyProvider {

    public static DalnefenAccountManager create(AuthModule instance, Context context) {
        return StringCodec.requireNonNull(instance.provideAccountManager(context));
    }
}
