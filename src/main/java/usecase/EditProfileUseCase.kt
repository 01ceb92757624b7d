/*
 * Wraps three AuthenticationRepository calls. logout maps the result to LogoutData with a success
 * flag and message. refreshProfile awaits signOutAndDeleteAccount and returns nothing.
 * removeAccountFromServer keeps only success or failure and discards the success payload.
 */
package usecase

import app.network.DataResult
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.network.BaseErrorData as FuelError
import app.repository.AuthenticationRepository
import app.model.LogoutData

class EditProfileUseCase(
    private val _repository: AuthenticationRepository
){
    suspend fun logout(): LogoutData {
        return when (val resource = _repository.logout()) {
            is DataResultSuccess -> {
                LogoutData(
                    true,
                    resource.data.message
                )
            }

            is DataResultFailure -> {
                LogoutData(
                    false,
                    resource.error?.message
                )
            }
            // DataResult is a Java class, not sealed, so the compiler asks for this branch.
        }
    }
    suspend fun refreshProfile() {
        _repository.signOutAndDeleteAccount()
    }

    suspend fun removeAccountFromServer(): DataResult<Boolean> {
        // On failure a new error object is built that carries only the original message, and its
        // other fields are null and 0.
        return when (val resource = _repository.removeAccountFromServer()) {
            is DataResultSuccess -> DataResultSuccess(true)
            is DataResultFailure -> DataResultFailure(FuelError(resource.error?.message, null, null, 0))
        }
    }
}
