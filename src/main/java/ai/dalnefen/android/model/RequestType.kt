package ai.dalnefen.android.model

/**
 * What an order request asks for; its value is sent as the request's type.
 */
enum class RequestType(val value: Int) {
    /**
     * These values are sent to the backend, so changing one changes the request.
     */
    API(1),
    EDIT(2),
    PRODUCT(3)
}
