package app.repository

import app.network.BaseErrorData
import app.network.DataResult
import app.network.errors.ResponseErrors
import app.network.model.BaseResponse
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.ResponseResultOf
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runInterruptible

/**
 * The server's message from the error body when there is one, else Fuel's own, with the HTTP
 * status as the error code.
 */
internal fun FuelError.toErrorData(): BaseErrorData {
    val message = ResponseErrors.parseErrorMessage(response.takeIf { it.statusCode > 0 }) ?: message
    return BaseErrorData(message, null, this, response.statusCode)
}

/**
 * Error helpers shared by the repositories: a Fuel result becomes a DataResult, and a failure
 * carries the server's message and the HTTP status in BaseErrorData (401 reads as unauthorized).
 */
abstract class BaseRepository {

    /**
     * Whether this repository's last failed request never reached the server.
     */
    private var lastFailureWasNetwork = false

    fun isOffline(): Boolean = lastFailureWasNetwork

    inline fun <reified T : Any> responseDeserializer(): ResponseDeserializable<T> =
        object : ResponseDeserializable<T> {
            override fun deserialize(reader: Reader): T? =
                Gson().fromJson(reader, object : TypeToken<T>() {}.type)
        }

    /**
     * A response whose envelope says success is returned as it is, after onSuccess has seen its
     * data; any other answer becomes a failure with the server's message.
     */
    fun <T : Any> handleResult(
        result: ResponseResultOf<BaseResponse<T>>,
        onSuccess: (T) -> Unit = {}
    ): DataResult<BaseResponse<T>> {
        val (_, _, value) = result
        return when (value) {
            is Result.Failure -> handleError(value.error)
            is Result.Success -> if (value.value.isSuccess) {
                value.value.data?.let(onSuccess)
                lastFailureWasNetwork = false
                DataResult.DataResultSuccess(value.value)
            } else {
                DataResult.DataResultFailure(BaseErrorData(value.value.message, null, null, value.value.statusCode))
            }
        }
    }

    fun <T : Any> handleResponse(
        result: ResponseResultOf<BaseResponse<T>>,
        onSuccess: (T) -> Unit
    ): DataResult<BaseResponse<T>> = handleResult(result, onSuccess)

    /** As handleResult, but a success whose data [filter] rejects is a failure with the server's message. */
    fun <T : Any> ResponseResultOf<BaseResponse<T>>.filterResult(filter: (T) -> Boolean): DataResult<BaseResponse<T>> =
        handleResult(this).let { if (it is DataResult.DataResultSuccess && it.data.data?.let(filter) == false) failure(it.data.message) else it }

    fun <T : Any> ResponseResultOf<BaseResponse<T>>.wrapResult(): DataResult<BaseResponse<T>> = handleResult(this)

    fun <T : Any> ResponseResultOf<BaseResponse<T>>.toDataResult(): DataResult<BaseResponse<T>> = handleResult(this)

    /**
     * The error as toErrorData makes it (so 401 reads as unauthorized), noting whether the
     * request reached the server at all.
     */
    fun FuelError.toAppError(): BaseErrorData {
        lastFailureWasNetwork = ResponseErrors.isNetworkError(this)
        return toErrorData()
    }

    fun <T> handleError(error: FuelError): DataResult<T> = DataResult.DataResultFailure(error.toAppError())

    fun <T> handleRequestError(error: FuelError): DataResult<T> = handleError(error)

    fun <T> handleFuelError(error: FuelError): DataResult<T> = handleError(error)

    fun <T> toFailure(error: FuelError): DataResult<T> = handleError(error)

    fun <T> FuelError.getDataResult(): DataResult<T> = handleError(this)

    @JvmName("handleErrorOf")
    fun <T> FuelError.handleError(): DataResult<T> = handleError(this)

    fun <T> failure(message: String?, exception: Throwable? = null): DataResult<T> =
        DataResult.DataResultFailure(
            BaseErrorData(message, null, exception, (exception as? FuelError)?.response?.statusCode ?: 0)
        )

    fun <T> createError(message: String?): DataResult<T> = failure(message)

    fun <T> errorResult(message: String?): DataResult<T> = failure(message)

    fun <T> getFailureResult(message: String?): DataResult<T> = failure(message)

    /**
     * The request of this repository that clear() stops, while it runs.
     */
    @Volatile
    private var runningCall: Job? = null

    /**
     * Runs a blocking Fuel call on the IO pool. clear() interrupts its thread, Fuel then aborts the
     * request, and the caller gets a CancellationException instead of a result.
     */
    suspend fun <T> cancellable(call: () -> T): T = coroutineScope {
        async(Dispatchers.IO) { runInterruptible { call() } }.also { runningCall = it }.await()
    }

    /**
     * Stops the request in flight, if any (e.g. an upload the user dismissed).
     */
    fun clear() {
        runningCall?.cancel()
    }
}
