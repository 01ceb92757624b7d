/*
 * Actions the forgot-password view model handles; SendEmail carries the email address.
 */
package forgotpassword

import mvi.MviAction

sealed class ForgotPasswordAction : MviAction {
    data class SendEmail(val email: String) : ForgotPasswordAction()
}
