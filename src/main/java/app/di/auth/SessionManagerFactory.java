/*
 * Builds a PasswordUseCase through the module's provideSessionManager from the authentication
 * repository, AppPreferences and account manager. The module rejects any null argument, and the
 * result goes through StringCodec.requireNonNull.
 */
package app.di.auth;

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;

import app.repository.AuthenticationRepository;
import app.share.AppPreferences;
import usecase.PasswordUseCase;

import codec.StringCodec;
import provision.KeyProvider;

public final class SessionManagerFactory implements KeyProvider {

    public static PasswordUseCase create(AuthModule instance,
            AuthenticationRepository passwordRepository, AppPreferences localDataManager,
            DalnefenAccountManager dalnefenAccountManager) {
        return StringCodec.requireNonNull(instance.provideSessionManager(passwordRepository, localDataManager, dalnefenAccountManager));
    }
}
