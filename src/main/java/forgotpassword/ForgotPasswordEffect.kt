/*
 * Loading while sending, Success once sent, and OnError carrying a message that may be null.
 */
package forgotpassword

import mvi.MviState

/** States of the forgot-password screen. */
sealed class ForgotPasswordEffect : MviState {
    object Loading : ForgotPasswordEffect()
    object Success : ForgotPasswordEffect()
    data class OnError(val errMessage: String?) : ForgotPasswordEffect()
}
