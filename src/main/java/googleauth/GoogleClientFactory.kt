package googleauth

import ai.dalnefen.android.R
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Builds the Google sign-in client: the account's email and an id token for the server, which
 * account/login-with-google verifies.
 */
class GoogleClientFactory {
    companion object {
        fun create(context: Context): GoogleSignInClient {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .build()
            return GoogleSignIn.getClient(context, options)
        }
    }
}
