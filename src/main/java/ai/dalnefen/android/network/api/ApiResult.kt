package ai.dalnefen.android.network.api

/**
 * The result of a backend call: the parsed reply, or the error the call ended with.
 */
sealed class ApiResult<out T> {
    data class ApiSuccess<out T>(val data: T) : ApiResult<T>()
    data class ApiError(val error: Exception) : ApiResult<Nothing>()
}
