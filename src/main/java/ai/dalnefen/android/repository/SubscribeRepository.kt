package ai.dalnefen.android.repository

import ai.dalnefen.android.model.SubscribeData
import ai.dalnefen.android.network.api.ApiResult
import app.network.DataResult
import app.network.model.ContactUsDataRequest
import app.network.model.ContactUsResponse
import app.network.model.UserInfo
import app.repository.ContactUsRepository

/**
 * Signs a name and email up to the newsletter. The backend has no newsletter endpoint; the sign-up
 * goes as a contact message, the closest request that carries a name and an email.
 */
class SubscribeRepository(private val contactUsRepository: ContactUsRepository) {

    suspend fun subscribe(data: SubscribeData): ApiResult<ContactUsResponse> {
        // UserInfo carries the name and email; the fixed message tells these requests apart from
        // contact messages.
        val request = ContactUsDataRequest(UserInfo(data.name, data.email, null), SUBSCRIBE_MESSAGE)
        // A failure brings no HTTP code here, so Failure's code is 0.
        return when (val result = contactUsRepository.sendContactUsData(request)) {
            is DataResult.DataResultSuccess -> ApiResult.Success(result.data)
            is DataResult.DataResultFailure -> ApiResult.Failure(0, result.error?.message)
        }
    }

    private companion object {
        const val SUBSCRIBE_MESSAGE = "Newsletter subscription"
    }
}
