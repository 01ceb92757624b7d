package app.signin

import ai.dalnefen.android.ui.authentication.signin.SignInIntent
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Ends the session where an activity asks for it (log out, or a session the server refused), before
 * the sign-in or logged-out sheet opens: the activity's SignInViewModel logs out on the server and
 * clears the token, the account and the stored user.
 */
object SignInNavigator {
    fun navigate(activity: ComponentActivity) {
        // Scoped to the activity: the existing SignInViewModel is reused, or one is made, and
        // Dismiss is dispatched to it.
        ViewModelProvider(activity).get(SignInViewModel::class.java).dispatch(SignInIntent.Dismiss.INSTANCE)
    }
}
