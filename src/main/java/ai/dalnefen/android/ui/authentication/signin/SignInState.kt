package ai.dalnefen.android.ui.authentication.signin

/**
 * The sign-in events of the older screens (the video gallery and the face scan), which
 * [SignInViewModel.signInEvent] carries. The current screens use signin.SignInState.
 */
sealed class SignInState {
    /**
     * Stateless states are objects, one instance each; match them with is or ==.
     */
    object SignInSuccess : SignInState()

    data class SignInMessage(val message: String?) : SignInState()

    /**
     * Carries the error message, which may be null.
     */
    data class SignInNavigateError(val error: String?) : SignInState()

    /** Signed in without the paid plan video needs; [coins] is a message's string id, if any. */
    data class SignInCoins(val coins: Int?) : SignInState()

    object SignInLoading : SignInState()

    object SignInIdle : SignInState()
}
