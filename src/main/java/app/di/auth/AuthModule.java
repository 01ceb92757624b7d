/*
 * Provider methods that build the authentication object graph. The account manager and the Google
 * sign-in client come from the application context. The repository combines local data, the Google
 * client, FuelService and the account manager, and the two use cases and the sign-in Intent are
 * built on top of those. Every method rejects null arguments through Kotlin's Intrinsics checks
 * and constructs a new object on each call, so any sharing depends on how the factories in this
 * package are used.
 */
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

import kotlin.jvm.internal.Intrinsics;

public final class AuthModule {

    public final DalnefenAccountManager provideAccountManager(@ApplicationContext Context context) {
        // checkNotNullParameter throws a NullPointerException naming the parameter when it is
        // null; every provider here starts the same way.
        Intrinsics.checkNotNullParameter(context, "context");
        return new DalnefenAccountManager(context);
    }

    public final AuthenticationRepository provideAuthRepository(LocalDataRepository repo, DalnefenAccountManager accountManager, GoogleSignInClient googleClient, FuelService fuelService) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(googleClient, "googleClient");
        Intrinsics.checkNotNullParameter(fuelService, "fuelService");
        // The constructor takes the Google client and FuelService before the account manager,
        // unlike this method's parameter order, so keep the two orders in step when either
        // changes.
        return new AuthenticationRepository(repo, googleClient, fuelService, accountManager);
    }

    public final GoogleSignInClient provideGoogleSignInClient(@ApplicationContext Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return GoogleClientFactory.Companion.create(context);
    }

    public final PasswordUseCase provideSessionManager(AuthenticationRepository passwordRepository, AppPreferences localDataManager, DalnefenAccountManager dalnefenAccountManager) {
        Intrinsics.checkNotNullParameter(passwordRepository, "passwordRepository");
        Intrinsics.checkNotNullParameter(localDataManager, "localDataManager");
        Intrinsics.checkNotNullParameter(dalnefenAccountManager, "dalnefenAccountManager");
        return new PasswordUseCase(passwordRepository, localDataManager, dalnefenAccountManager);
    }

    public final Intent provideSignInIntent(GoogleSignInClient googleClient) {
        Intrinsics.checkNotNullParameter(googleClient, "googleClient");
        Intent signInIntent = googleClient.getSignInIntent();
        // Throws if getSignInIntent returns null, so callers always receive a non-null Intent.
        Intrinsics.checkNotNullExpressionValue(signInIntent, "googleClient.signInIntent");
        return signInIntent;
    }

    public final SignInUseCase provideProfileSync(AuthenticationRepository repository, DalnefenAccountManager accountManager, ProfileRepository profileRepo) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        return new SignInUseCase(repository, accountManager, profileRepo);
    }
}
