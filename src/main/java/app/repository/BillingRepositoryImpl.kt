/*
 * Posts a subscription record (token, product id, currency code) to the "subscriptions" endpoint
 * and turns the reply into a DataResult. sendBillingData serializes the request with Gson, sends
 * it through the shared Fuel client and decodes the body with the nested ResponseDeserializer. A
 * reply that parses but reports failure becomes an error through the inherited errorResult.
 * Transport or parse failures go to the inherited handleRequestError.
 */
package app.repository

import app.network.DataResult
import app.network.FuelService
import app.network.model.SubscriptionsRequest
import app.network.model.WrappedResponse
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.google.gson.Gson
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.google.gson.reflect.TypeToken
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import java.io.Reader

class BillingRepositoryImpl(
    private val _fuelService: FuelService
) : BaseRepository(), BillingRepository {

    // Parses the response body with Gson.
    class ResponseDeserializer(
        private val gson: Gson
    ) : ResponseDeserializable<WrappedResponse> {
        /**
         * Gson returns null here when the reader is already at end of input, so an empty body
         * yields null rather than an object.
         */
        override fun deserialize(reader: Reader): WrappedResponse? {
            return gson.fromJson<WrappedResponse>(
                reader,
                object : TypeToken<WrappedResponse>() {}.type
            )
        }
    }

    /**
     * Captures the request model's type so Gson serializes by the declared class.
     */
    class SubscriptionsRequestType : TypeToken<SubscriptionsRequest>()

    override suspend fun sendBillingData(
        token: String,
        productId: String,
        currencyCode: Int
    ): DataResult<WrappedResponse> {
        val r: Request = _fuelService.client.post("subscriptions")
        val filteredRequestBody: SubscriptionsRequest =
            SubscriptionsRequest(token, productId, currencyCode)
        val json: String = Gson().toJson(
            filteredRequestBody,
            SubscriptionsRequestType().type
        )
        Fuel.trace { "serialized $json" }
        val requestBody: String = json
        /**
         * awaitResult suspends until the response is received and deserialized; Success only means
         * the body parsed, not that the server accepted it.
         */
        return when (val result: Result<WrappedResponse, FuelError> = r.body(requestBody)
            .awaitResult(ResponseDeserializer(Gson()))) {
            is Result.Success -> {
                val response: WrappedResponse = result.value
                // The parsed body carries its own success flag; when it is false, the server's
                // message becomes the error result.
                if (response.isSuccess) {
                    DataResult.DataResultSuccess(response)
                } else {
                    errorResult(response.message)
                }
            }
            is Result.Failure -> handleRequestError(
                result.error
            )
        }
    }
}
