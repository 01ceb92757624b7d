package usecase

import app.network.result.DataResult
import app.network.result.DataResult.DataResultFailure
import app.network.result.DataResult.DataResultSuccess
import app.network.result.FuelError
import app.repository.AuthenticationRepository
import app.usecase.result.LogoutData

class EditProfileUseCase(
    private val _repository: AuthenticationRepository
){
    /**
     * Both branches return LogoutData; on success, errorMessage holds the server message.
     */
    suspend fun logout(): LogoutData {
        return when (val resource = _repository.logout()) {
            is DataResultSuccess -> {
                LogoutData(
                    logoutSuccessful = true,
                    errorMessage = resource.data.message
                )
            }

            is DataResultFailure -> {
                LogoutData(
                    logoutSuccessful = false,
                    errorMessage = resource.error?.message
                )
            }
        }
    }
    /**
     * Calls the repository's signOutAndDeleteAccount.
     */
    suspend fun refreshProfile() {
        _repository.signOutAndDeleteAccount()
    }

    /**
     * Success is reduced to true; a failure is rewrapped as a FuelError carrying only its message,
     * which may be null.
     */
    suspend fun removeAccountFromServer(): DataResult<Boolean> {
        return when (val resource = _repository.removeAccountFromServer()) {
            is DataResultSuccess -> DataResultSuccess(true)
            is DataResultFailure -> DataResultFailure(FuelError(resource.error?.message))
        }
    }
}
