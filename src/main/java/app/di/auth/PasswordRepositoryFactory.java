/*
 * Builds the AuthenticationRepository by passing the repo, account manager, Google client and
 * FuelService, in that order, to the module's provideAuthRepository, which reorders them for the
 * constructor. The result goes through StringCodec.requireNonNull.
 */
package app.di.auth;

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;

import app.network.FuelService;
import app.repository.AuthenticationRepository;
import app.repository.LocalDataRepository;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import codec.StringCodec;
import provision.KeyProvider;

public final class PasswordRepositoryFactory implements KeyProvider {

    public static AuthenticationRepository create(AuthModule instance,
            LocalDataRepository repo, DalnefenAccountManager accountManager,
            GoogleSignInClient googleClient, FuelService fuelService) {
        return StringCodec.requireNonNull(instance.provideAuthRepository(repo, accountManager, googleClient, fuelService));
    }
}
