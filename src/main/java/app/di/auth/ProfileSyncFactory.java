/*
 * Builds a SignInUseCase through the module's provideProfileSync from the authentication
 * repository, account manager and profile repository, and returns it via
 * StringCodec.requireNonNull.
 */
package app.di.auth;

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;

import app.repository.AuthenticationRepository;
import app.repository.ProfileRepository;
import usecase.SignInUseCase;

import codec.StringCodec;
import provision.KeyProvider;

public final class ProfileSyncFactory implements KeyProvider {

    public static SignInUseCase create(AuthModule instance,
            AuthenticationRepository repository, DalnefenAccountManager accountManager,
            ProfileRepository profileRepo) {
        return StringCodec.requireNonNull(instance.provideProfileSync(repository, accountManager, profileRepo));
    }
}
