/*
 * Sends password change, reset and forgot-password requests to AuthenticationRepository and keeps
 * local account state in step. changePassword and resetPassword trim the password fields, send a
 * DTO, and on success pass the new password to DalnefenAccountManager. resetPassword also stores
 * the server's token on the current user in AppPreferences. Both return PasswordChangeData, which
 * is empty on success and holds the error message on failure. verifyPassword returns the
 * repository's result unchanged.
 */
package usecase

import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import app.account.model.PasswordChangeData
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.repository.AuthenticationRepository
import app.share.AppPreferences
import password.dto.ChangePasswordDto
import password.dto.ForgotPasswordDto
import password.dto.ResetPasswordDto

class PasswordUseCase(
    private val _repository: AuthenticationRepository,
    private val _localDataManager: AppPreferences,
    private val _dalnefenAccountManager: DalnefenAccountManager
) {
    suspend fun changePassword(
        newPassword: String,
        confirmedPassword: String,
        currentPassword: String
    ): PasswordChangeData {
        // Trimming happens before sending, so leading or trailing spaces never reach the server.
        val request = ChangePasswordDto(
            newPassword.trim(),
            confirmedPassword.trim(),
            currentPassword.trim()
        )
        return when (val resource = _repository.changePassword(request)) {
            is DataResultSuccess -> {
                // The account manager is updated only after the server accepts the change, and it
                // receives the trimmed newPassword, as sent to the server.
                _dalnefenAccountManager.updatePassword(
                    newPassword.trim()
                )
                PasswordChangeData()
            }

            is DataResultFailure -> {
                PasswordChangeData(resource.error?.message)
            }
            // DataResult is a Java class, not sealed, so the compiler asks for this branch.
        }
    }

    suspend fun resetPassword(code: String, newPassword: String, confirmedPassword: String): PasswordChangeData {
        // Unlike the two password fields, the code is passed as given, without trimming.
        val request = ResetPasswordDto(
            confirmedPassword.trim(),
            code,
            newPassword.trim()
        )
        return when (val resource = _repository.resetPassword(request)) {
            is DataResultSuccess -> {
                val userData = _localDataManager.getCurrentUser()
                // A null token overwrites the stored token with null. If no user is stored,
                // setCurrentUser receives null.
                val token = resource.data.data?.token
                _localDataManager.setCurrentUser(userData?.copy(token = token))
                // The account manager receives newPassword trimmed, as in changePassword.
                _dalnefenAccountManager.updatePassword(newPassword.trim())
                PasswordChangeData()
            }

            is DataResultFailure -> {
                PasswordChangeData(resource.error?.message)
            }
        }
    }

    suspend fun verifyPassword(currentPassword: String) =
        _repository.sendEmailForgot(forgotPasswordDto = ForgotPasswordDto(email = currentPassword))
}
