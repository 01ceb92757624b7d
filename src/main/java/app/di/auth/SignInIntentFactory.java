/*
 * Gets the Google sign-in Intent via the module's provideSignInIntent for the given client and
 * returns it through StringCodec.requireNonNull.
 */
package app.di.auth;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import codec.StringCodec;
import provision.KeyProvider;

public final class SignInIntentFactory implements KeyProvider {

    public static Intent create(AuthModule instance,
            GoogleSignInClient googleClient) {
        return StringCodec.requireNonNull(instance.provideSignInIntent(googleClient));
    }
}
