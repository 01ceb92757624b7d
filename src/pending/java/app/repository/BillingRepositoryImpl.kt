package app.repository

import app.network.DataResult
import app.network.FuelService
import app.network.model.SubscriptionsRequest
import app.network.model.WrappedResponse
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.google.gson.Gson
import d8.b0_2
import d8.o_2
import d8.v_2
import de.a_2
import f8.b
import java.io.Reader

/**
 * Repository that sends billing data to the "subscriptions" endpoint and turns the parsed reply
 * into a DataResult.
 */
class BillingRepositoryImpl(
    private val _fuelService: FuelService
) : BaseRepository(), BillingRepository {

    // Parses the response body with Gson.
    class ResponseDeserializer(
        private val gson: Gson
    ) : b0_2<WrappedResponse> {
        override fun c(reader: Reader): WrappedResponse? {
            // The anonymous subclass keeps the generic type at runtime, so Gson builds a
            // WrappedResponse instead of a plain map.
            return gson.fromJson<WrappedResponse>(
                reader,
                object : a_2<WrappedResponse>() {}.e()
            )
        }
    }

    class SubscriptionsRequestType : a_2<SubscriptionsRequest>()

    override suspend fun sendBillingData(
        token: String,
        productId: String,
        currencyCode: Int
    ): DataResult<WrappedResponse> {
        val r: v_2 = _fuelService.fuelManager.e("subscriptions")
        val filteredRequestBody: SubscriptionsRequest =
            SubscriptionsRequest(token, productId, currencyCode)
        val json: String = Gson().toJson(
            filteredRequestBody,
            SubscriptionsRequestType().e()
        )
        /**
         * The log message is built lazily inside the lambda, so the JSON string is only formatted
         * when this log level is on.
         */
        c8.a_2.g { "serialized $json" }
        val requestBody: String = json
        return when (val result: l8.a_2<WrappedResponse, o_2> = r.b(requestBody)
            .awaitResult(ResponseDeserializer(Gson()))) {
            is l8.a_2.c_2 -> {
                val response: WrappedResponse = result.b()
                // A reply that arrives without a transport error can still report failure in its
                // body, and then its message becomes the error result.
                if (response.isSuccess) {
                    DataResult.Success(response)
                } else {
                    errorResult(response.message)
                }
            }
            is l8.a_2.b -> handleRequestError(
                result.b()
            )
        }
    }
}
