package app.repository

import app.local.LocalDataStore
import app.network.DataResult
import app.network.FuelService
import app.network.RequestError
import app.network.model.ContactUsDataRequest
import app.network.model.ContactUsResponse
import app.share.AppPreferences
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.google.gson.Gson
import d8.b0_2
import d8.v_2
import de.a_2
import f8.b
import java.io.Reader

/**
 * Posts contact form data to "poll/contact/" and also exposes the stored current user.
 */
class ContactUsRepository(
    private val _localDataManager: AppPreferences,
    private val _fuelService: FuelService
) {

    internal suspend fun sendContactUsData(request: ContactUsDataRequest): DataResult<ContactUsResponse> {
        val r: v_2 = _fuelService.fuelManager.e("poll/contact/")

        val filteredRequestBody = request
        val json: String = Gson().toJson(
            filteredRequestBody,
            ContactUsDataRequestType().e()
        )
        c8.a_2.g { "serialized $json" }
        val requestBody: String = json
        // Unlike the other repositories, this one does not call handleRequestError, so every
        // transport failure is wrapped directly with its message and exception.
        return when (val result = r.b(requestBody)
            .awaitResult(ResponseDeserializer(Gson()))) {
            is l8.a_2.c_2 -> {
                val feedResponse = result.b()
                // The body is returned as received, with no success flag checked, so any reply
                // that parses counts as success.
                DataResult.Success(feedResponse)
            }
            is l8.a_2.b -> {
                val error = result.b()
                DataResult.Failure(RequestError(message = error.message, exception = error))
            }
        }
    }

    /**
     * Returns the current user held by the preferences at the time of the call.
     */
    fun localDataStore(): LocalDataStore = _localDataManager.currentUser

    // Parses the response body with Gson.
    class ResponseDeserializer(
        private val gson: Gson
    ) : b0_2<ContactUsResponse> {
        override fun c(reader: Reader): ContactUsResponse? {
            return gson.fromJson<ContactUsResponse>(
                reader,
                object : a_2<ContactUsResponse>() {}.e()
            )
        }
    }

    class ContactUsDataRequestType : a_2<ContactUsDataRequest>()
}
