/*
 * Sends contact-form data to the "poll/contact/" endpoint and exposes the current user held in app
 * preferences. sendContactUsData serializes the given request with Gson, posts it through the
 * shared Fuel client and decodes the reply with the nested ResponseDeserializer. Unlike the other
 * repositories here, this class has no base class, so it builds the failure result itself from the
 * Fuel error's message, the error object and the HTTP status code.
 */
package app.repository

import app.store.LocalDataStore
import app.network.DataResult
import app.network.FuelService
import app.network.BaseErrorData as RequestError
import app.network.model.ContactUsDataRequest
import app.network.model.ContactUsResponse
import app.share.AppPreferences
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.google.gson.Gson
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.Request
import com.google.gson.reflect.TypeToken
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import java.io.Reader

class ContactUsRepository(
    private val _localDataManager: AppPreferences,
    private val _fuelService: FuelService
) {

    internal suspend fun sendContactUsData(request: ContactUsDataRequest): DataResult<ContactUsResponse> {
        val r: Request = _fuelService.client.post("poll/contact/")

        val filteredRequestBody = request
        val json: String = Gson().toJson(
            filteredRequestBody,
            ContactUsDataRequestType().type
        )
        Fuel.trace { "serialized $json" }
        val requestBody: String = json
        // Any body that parses is returned as success, because no field of the response is
        // checked.
        return when (val result = r.body(requestBody)
            .awaitResult(ResponseDeserializer(Gson()))) {
            is Result.Success -> {
                val feedResponse = result.value
                DataResult.DataResultSuccess(feedResponse)
            }
            is Result.Failure -> {
                val error = result.error
                // The status code is read from the response attached to the Fuel error.
                DataResult.DataResultFailure(RequestError(error.message, null, error, error.response.statusCode))
            }
        }
    }

    /**
     * Returns the user record stored in preferences, or null when none is set.
     */
    fun localDataStore(): LocalDataStore? = _localDataManager.currentUser

    // Parses the response body with Gson.
    class ResponseDeserializer(
        private val gson: Gson
    ) : ResponseDeserializable<ContactUsResponse> {
        /**
         * Gson returns null for an empty body, which Fuel then has to handle as a missing result.
         */
        override fun deserialize(reader: Reader): ContactUsResponse? {
            return gson.fromJson<ContactUsResponse>(
                reader,
                object : TypeToken<ContactUsResponse>() {}.type
            )
        }
    }

    class ContactUsDataRequestType : TypeToken<ContactUsDataRequest>()
}
