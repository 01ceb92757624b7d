package app.repository

import app.network.BaseErrorData
import app.network.DataResult
import app.network.FuelService
import com.github.kittinunf.fuel.core.FuelError

/**
 * Gives the push-token calls (DeviceTokenUseCase, the messaging service) the API client and turns
 * their outcomes into DataResult; a failure carries the server's message and HTTP status.
 */
class FirebaseRepository(val apiClient: FuelService) {

    /**
     * Returns the same client the repository was built with. No copy is made.
     */
    fun getFuelService(): FuelService = apiClient

    /**
     * Reads the message of a reply whose success flag is off: with no message the server named
     * nothing wrong, so it counts as success; otherwise the message is the failure.
     */
    fun checkMessage(message: String?): DataResult<Any> =
        if (message.isNullOrBlank()) DataResult.DataResultSuccess(Unit) else handleError(message)

    /**
     * This failure carries only the server's text: status 0 and no cause. Nothing in it marks it
     * as an HTTP error.
     */
    fun handleError(message: String?): DataResult.DataResultFailure<Any> =
        DataResult.DataResultFailure(BaseErrorData(message, null, null, 0))

    /**
     * Gives the same outcome as handleThrowable, so the error body's message and status are kept.
     */
    fun handleError(error: FuelError): DataResult<Any> = handleThrowable(error)

    /**
     * A Fuel error that got an answer keeps the message from the error body and the status code.
     */
    fun handleThrowable(throwable: Throwable): DataResult.DataResultFailure<Any> =
        DataResult.DataResultFailure(
            (throwable as? FuelError)?.toErrorData() ?: BaseErrorData(throwable.message, null, throwable, 0)
        )
}
