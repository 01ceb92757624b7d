package base

import ai.dalnefen.android.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** Navigation actions out of the auth home screen. */
object AuthenticationDirections {
    /**
     * Action-only directions carry no arguments; the navigation graph's action gives the
     * destination.
     */
    fun toSignIn(): NavDirections = ActionOnlyNavDirections(R.id.actionSignInFragment)

    fun toSignUp(): NavDirections = ActionOnlyNavDirections(R.id.actionRegisterFragment)
}
