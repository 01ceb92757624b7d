package ai.dalnefen.android.network.api

/**
 * The outcome of a call to the backend: its data, or the failure's HTTP code and message.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * Failure is an ApiResult of Nothing, so it fits any result type.
     */
    data class Failure(val code: Int, val message: String?) : ApiResult<Nothing>()
}
