/*
 * Obtains a GoogleSignInClient from the module's provideGoogleSignInClient for the given context
 * and returns it through StringCodec.requireNonNull.
 */
package app.di.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import codec.StringCodec;
import provision.KeyProvider;

public final class GoogleSignInClientFactory implements KeyProvider {

    public static GoogleSignInClient create(
            AuthModule instance, Context context) {
        return StringCodec.requireNonNull(instance.provideGoogleSignInClient(context));
    }
}
