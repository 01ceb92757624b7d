package app.di.auth;

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager;

import android.content.Context;
import android.content.Intent;

import app.network.FuelService;
import app.repository.AuthenticationRepository;
import app.repository.LocalDataRepository;
import app.repository.ProfileRepository;
import app.share.AppPreferences;
import usecase.PasswordUseCase;
import usecase.SignInUseCase;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.hilt.android.qualifiers.ApplicationContext;

import googleauth.GoogleClientFactory;

import runtime.NullChecks;

/**
 * Supplies the auth objects; every provider rejects a null argument before building anything.
 */
public final class AuthModule {

    /**
     * One new account manager per call, built on the application context.
     */
    public final DalnefenAccountManager provideAccountManager(@ApplicationContext Context context) {
        NullChecks.checkParameter(context, "context");
        return new DalnefenAccountManager(context);
    }

    /**
     * The constructor takes its arguments in a different order than this method does: repo,
     * googleClient, fuelService, accountManager.
     */
    public final AuthenticationRepository provideAuthRepository(LocalDataRepository repo, DalnefenAccountManager accountManager, GoogleSignInClient googleClient, FuelService fuelService) {
        NullChecks.checkParameter(repo, "repo");
        NullChecks.checkParameter(accountManager, "accountManager");
        NullChecks.checkParameter(googleClient, "googleClient");
        NullChecks.checkParameter(fuelService, "fuelService");
        return new AuthenticationRepository(repo, googleClient, fuelService, accountManager);
    }

    /**
     * The client is built by GoogleClientFactory from the application context.
     */
    public final GoogleSignInClient provideGoogleSignInClient(@ApplicationContext Context context) {
        NullChecks.checkParameter(context, "context");
        return GoogleClientFactory.Companion.create(context);
    }

    /**
     * The use case receives the authentication repository in the role named passwordRepository.
     */
    public final PasswordUseCase provideSessionManager(AuthenticationRepository passwordRepository, AppPreferences localDataManager, DalnefenAccountManager dalnefenAccountManager) {
        NullChecks.checkParameter(passwordRepository, "passwordRepository");
        NullChecks.checkParameter(localDataManager, "localDataManager");
        NullChecks.checkParameter(dalnefenAccountManager, "dalnefenAccountManager");
        return new PasswordUseCase(passwordRepository, localDataManager, dalnefenAccountManager);
    }

    /**
     * The intent comes from the client, so it follows that client's sign-in configuration.
     */
    public final Intent provideSignInIntent(GoogleSignInClient googleClient) {
        NullChecks.checkParameter(googleClient, "googleClient");
        Intent signInIntent = googleClient.getSignInIntent();
        // A null intent fails here rather than at the caller that launches it.
        NullChecks.checkExpression(signInIntent, "googleClient.signInIntent");
        return signInIntent;
    }

    /**
     * The returned use case depends on the repository, the account manager and profile storage.
     */
    public final SignInUseCase provideProfileSync(AuthenticationRepository repository, DalnefenAccountManager accountManager, ProfileRepository profileRepo) {
        NullChecks.checkParameter(repository, "repository");
        NullChecks.checkParameter(accountManager, "accountManager");
        NullChecks.checkParameter(profileRepo, "profileRepo");
        return new SignInUseCase(repository, accountManager, profileRepo);
    }
}
