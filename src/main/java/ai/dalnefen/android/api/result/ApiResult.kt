package ai.dalnefen.android.api.result

/**
 * The outcome of an older screen's backend call: the response, or what went wrong.
 */
sealed class ApiResult {

    /**
     * value is untyped, so callers cast it to the response or message they expect.
     */
    class ApiSuccess(val value: Any) : ApiResult()

    class ApiError(val value: Any) : ApiResult()
}
