/*
 * Backs a contact form in which three observable input fields drive an enabled flag for the send
 * button. submit posts the field values to the repository on viewModelScope. Loading is switched
 * on before the call and switched off by whichever notify path runs. The outcome reaches
 * toastMessage as a string resource.
 */
package ai.dalnefen.android.application.menu.sections.contact

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.network.api.ApiResult
import ai.dalnefen.android.delegates.LiveDataDelegate
import ai.dalnefen.android.delegates.MediatorLiveDataDelegate
import ai.dalnefen.android.util.EmailValidator
import ai.dalnefen.android.analytics.Analytics
import ai.dalnefen.android.model.ContactUsDataRequest
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ContactUsViewModel(private val repository: ContactUsRepository): BaseViewModel() {

    val nameInputLiveData by LiveDataDelegate<String>(null)
    val emailInputLiveData by LiveDataDelegate<String>(null)
    val messageInputLiveData by LiveDataDelegate<String>(null)
    /**
     * Recomputed from isFormValid each time the name, email or message source emits, and set to
     * false in init before any source is added.
     */
    val buttonEnable by MediatorLiveDataDelegate<Boolean>()

    /**
     * Created on first access; carries success and error messages alike.
     */
    private val toastLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val toastMessage: LiveData<Int>
        get() = toastLiveData


    init {

        buttonEnable.value = false

        // Re-check the form whenever one of its fields changes
        buttonEnable.apply {
            addSource(nameInputLiveData) { value = isFormValid() }
            addSource(emailInputLiveData) { value = isFormValid() }
            addSource(messageInputLiveData) { value = isFormValid() }
        }
    }

    fun submit(url: String) {
        // No validity check happens here, so the request is built from the field values as they
        // stand, nulls included.
        setLoading(true)
        viewModelScope.launch {
            val data = ContactUsDataRequest(
                name = nameInputLiveData.value,
                email = emailInputLiveData.value,
                message = messageInputLiveData.value
            )
            when (val result = repository.sendContactUs(url, data)) {
                is ApiResult.ApiSuccess -> {
                    // ApiSuccess with success = false is still reported to the user as an error.
                    if (result.data.success) {
                        notifySendSuccess()
                    } else {
                        notifySendError(R.string.something_went_wrong_please_try_again)
                    }
                }
                is ApiResult.ApiError -> {
                    // The error is logged to analytics before the generic message is shown.
                    Analytics.logEvent("server_error", result.error.toString())
                    notifySendError(R.string.something_went_wrong_please_try_again)
                }
            }
        }
    }

    private fun isFormValid(): Boolean {
        return !nameInputLiveData.value.isNullOrBlank() &&
                EmailValidator.isValid(emailInputLiveData.value) &&
                !messageInputLiveData.value.isNullOrBlank()
    }

    private fun notifySendSuccess() {
        setLoading(false)
        toastLiveData.value = R.string.message_sent_successfully
        Analytics.logEvent("action", "message send success")
    }

    private fun notifySendError(@StringRes message: Int) {
        setLoading(false)
        // A non-positive id posts nothing, but loading has already been cleared.
        if (message > 0) {
            toastLiveData.value = message
        }
    }
}
