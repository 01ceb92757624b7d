/*
 * Holds the fields of a request form as observable values, keeps a button-enabled flag in step
 * with the form's validity, and sends the form through the repository. submit builds a
 * RequestOrderData from the current field values and sends it on viewModelScope. Every reply ends
 * in notifySendSuccess or notifySendError, which turn loading off and post a string resource to
 * toastMessage.
 */
package ai.dalnefen.android.application.request

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.network.api.ApiResult
import ai.dalnefen.android.delegates.LiveDataDelegate
import ai.dalnefen.android.delegates.MediatorLiveDataDelegate
import ai.dalnefen.android.model.RequestType
import app.ui.EmailValidator
import app.analytics.AnalyticsTracker as Analytics
import ai.dalnefen.android.model.RequestOrderData
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestViewModel(private val repository: RequestRepository): BaseViewModel() {

    val nameInputLiveData by LiveDataDelegate<String>(null)
    val emailInputLiveData by LiveDataDelegate<String>(null)
    val phoneInputLiveData by LiveDataDelegate<String>(null)
    val messageInputLiveData by LiveDataDelegate<String>(null)
    /**
     * Derived only from name, email and message; the phone field never changes it.
     */
    val buttonEnable by MediatorLiveDataDelegate<Boolean>()

    /**
     * Carries string resource ids for both success and error, and is exposed read-only as
     * toastMessage.
     */
    private val _onSuccessLiveData by LiveDataDelegate<Int>(null)

    val toastMessage: LiveData<Int>
        get() = _onSuccessLiveData

    init {

        // Starts false so the button stays disabled until a field emits.
        buttonEnable.value = false

        // Re-check the form whenever one of the required fields changes
        buttonEnable.apply {
            addSource(nameInputLiveData) { value = isFormValid() }
            addSource(emailInputLiveData) { value = isFormValid() }
            addSource(messageInputLiveData) { value = isFormValid() }
        }
    }


    fun submit(url: String, requestType: RequestType, comment: String?) {
        // An invalid form is dropped silently, with no loading state and no message.
        if (isFormValid()) {
            setLoading(true)
            viewModelScope.launch {
                val data = createOrderData(requestType, comment)
                when (val result = repository.sendRequest(url, data)) {
                    is ApiResult.Success -> {
                        // A transport-level success can still carry success = false from the
                        // server, which is shown as the generic error.
                        if (result.data.success) {
                            notifySendSuccess()
                        } else {
                            notifySendError(R.string.something_went_wrong_please_try_again)
                        }
                    }
                    is ApiResult.Failure -> {
                        Analytics.logEvent("server_error", result.message.toString())
                        notifySendError(R.string.something_went_wrong_please_try_again)
                    }
                }
            }
        }
    }

    private fun createOrderData(type: RequestType, comment: String?): RequestOrderData {
        // Name and email fall back to empty strings, while phone and description may stay null;
        // the request type is sent as the string form of its value.
        return RequestOrderData(
            name = nameInputLiveData.value ?: "",
            email = emailInputLiveData.value ?: "",
            phone = phoneInputLiveData.value,
            description = messageInputLiveData.value,
            type = type.value.toString(),
            notes = comment,
        )
    }

    private fun isFormValid(): Boolean {
        return !nameInputLiveData.value.isNullOrBlank() &&
                EmailValidator.isValidEmail(emailInputLiveData.value) &&
                !messageInputLiveData.value.isNullOrBlank()
    }

    private fun notifySendSuccess() {
        setLoading(false)
        _onSuccessLiveData.value = R.string.message_sent_successfully
        Analytics.logEvent("action", "message send success")
    }

    private fun notifySendError(@StringRes message: Int) {
        setLoading(false)
        // Only a positive id is posted, so a zero id turns loading off without showing a message.
        if (message > 0) {
            _onSuccessLiveData.value = message
        }
    }

}
