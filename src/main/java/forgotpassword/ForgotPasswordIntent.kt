package forgotpassword

import mvi.MviIntent

/** What the forgot-password screen asks for: send the reset code to this email. */
sealed class ForgotPasswordIntent : MviIntent {
    /**
     * Holds the email as given; this type makes no check on it.
     */
    data class SubmitEmail(val email: String) : ForgotPasswordIntent()
}
