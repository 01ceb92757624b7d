package ai.dalnefen.android.application.request

import ai.dalnefen.android.model.RequestOrderData
import ai.dalnefen.android.network.api.ApiResult
import app.network.FuelService
import app.network.model.UserInfo
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Reader

/**
 * Posts an order request to the given path of the backend. The body carries the order's fields and
 * the sender as "user_info", the form the backend's contact endpoint reads.
 */
class RequestRepository(private val fuelService: FuelService) {

    suspend fun sendRequest(url: String, data: RequestOrderData): ApiResult<RequestResponse> {
        val gson = Gson()
        val body = gson.toJsonTree(data).asJsonObject
        // The sender's name, email and phone are repeated nested under "user_info". JsonObject.add
        // replaces any "user_info" that data already serialized to.
        body.add("user_info", gson.toJsonTree(UserInfo(data.name, data.email, data.phone)))
        // The reply is parsed with the same Gson. A failure keeps the HTTP status code and the
        // error message.
        return when (val result = fuelService.client.post(url).body(body.toString()).awaitResult(ResponseDeserializer(gson))) {
            is Result.Success -> ApiResult.Success(result.value)
            is Result.Failure -> ApiResult.Failure(result.error.response.statusCode, result.error.message)
        }
    }

    private class ResponseDeserializer(private val gson: Gson) : ResponseDeserializable<RequestResponse> {
        /**
         * For an empty body, Gson returns null instead of a response.
         */
        override fun deserialize(reader: Reader): RequestResponse? = gson.fromJson(reader, RequestResponse::class.java)
    }
}

/**
 * The backend's reply: the message as it was saved. It went through when the sender came back.
 */
class RequestResponse(
    @SerializedName("user_info") val userInfo: UserInfo? = null,
    @SerializedName("description") val description: String? = null,
) {
    /**
     * The reply counts as a success only when it carries user_info; a description alone does not.
     */
    val success: Boolean
        get() = userInfo != null
}
