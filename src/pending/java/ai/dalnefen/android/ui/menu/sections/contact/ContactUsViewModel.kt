/*
 * Backs a contact form. Three MutableLiveData fields hold the name, email and message, and a
 * MediatorLiveData recomputes whether the form is valid whenever any of them changes. On creation
 * the button starts disabled, and if the repository has stored account credentials, the name and
 * email are prefilled. submit builds a request from the current field values and sends it through
 * the repository in viewModelScope. The state then moves from Loading to Success or Error, each
 * preceded by Idle, and successful sends and server failures are logged to analytics.
 */
package ai.dalnefen.android.ui.menu.sections.contact

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.delegates.LiveDataDelegate
import ai.dalnefen.android.delegates.NullableLiveDataDelegate
import ai.dalnefen.android.managers.Analytics
import ai.dalnefen.android.model.ContactUsDataRequest
import ai.dalnefen.android.model.ContactUsResponse
import ai.dalnefen.android.model.UserInfo
import ai.dalnefen.android.network.result.ApiResult
import ai.dalnefen.android.repository.ContactRepository
import ai.dalnefen.android.utils.EmailValidator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContactUsViewModel(
    _repository: ContactRepository,
    _analytics: Analytics
) : BaseViewModel() {

    val repository = _repository
    private val analytics = _analytics

    private val nameInputDelegate = NullableLiveDataDelegate<String>(null)
    private val emailInputDelegate = NullableLiveDataDelegate<String>(null)
    private val messageInputDelegate = NullableLiveDataDelegate<String>(null)
    private val contactUsDataDelegate = NullableLiveDataDelegate<ContactUsState>(null)

    val nameInputLiveData: MutableLiveData<String> by nameInputDelegate
    val emailInputLiveData: MutableLiveData<String> by emailInputDelegate
    val messageInputLiveData: MutableLiveData<String> by messageInputDelegate
    private val _contactUsDataState: MutableLiveData<ContactUsState> by contactUsDataDelegate
    val contactUsDataState: LiveData<ContactUsState>
        get() = _contactUsDataState

    private val buttonEnableDelegate = LiveDataDelegate<MediatorLiveData<Boolean>>()
    val buttonEnable: MediatorLiveData<Boolean> by buttonEnableDelegate

    init {
        buttonEnable.postValue(false)
        // Every source runs the same full validation, so the button reflects all three fields, not
        // only the one that changed; sources feed the mediator only while buttonEnable has an
        // active observer.
        buttonEnable.addSource(nameInputLiveData, NameInputObserver(buttonEnable, this))
        buttonEnable.addSource(emailInputLiveData, EmailInputObserver(buttonEnable, this))
        buttonEnable.addSource(messageInputLiveData, MessageInputObserver(buttonEnable, this))

        //optional autoFill
        val credentials = repository.getAccountCredentials()
        // postValue delivers on the main thread later, so the prefilled values arrive after init
        // and then trigger validation through the sources.
        credentials?.let {
            nameInputLiveData.postValue(it.name)
            emailInputLiveData.postValue(it.email)
        }
    }

    /**
     * Name and message must be non-null and non-blank, so a name of only spaces fails; the email
     * check is left entirely to EmailValidator.
     */
    private fun isFormValid(): Boolean {
        val nameValid = !nameInputLiveData.value.isNullOrBlank()
        val emailValid = EmailValidator.isValid(emailInputLiveData.value)
        val messageValid = !messageInputLiveData.value.isNullOrBlank()
        return nameValid && emailValid && messageValid
    }

    /**
     * Idle is written just before Success, and the success string resource id travels with the
     * response for display.
     */
    private fun showSuccess(result: ContactUsResponse) {
        _contactUsDataState.let {
            it.value = ContactUsState.Idle
            it.value = ContactUsState.Success(result, R.string.message_sent_successfully)
            analytics.logEvent(
                "action",
                "message send success"
            )
        }
    }

    /**
     * At every call site here, code is a string resource id rather than a server status.
     */
    private fun showError(code: Int) {
        _contactUsDataState.let {
            it.value = ContactUsState.Idle
            it.value = ContactUsState.Error(code)
        }
    }

    fun submit() {
        // submit sends whatever the fields currently hold; it does not call isFormValid itself.
        _contactUsDataState.value = ContactUsState.Loading
        viewModelScope.launch {
            val contactUsDataRequest = ContactUsDataRequest(
                userInfo = UserInfo(
                    name = nameInputLiveData.value,
                    email = emailInputLiveData.value
                ),
                message = messageInputLiveData.value
            )

            when (val result = repository.submitContactUs(contactUsDataRequest)) {
                is ApiResult.Success -> {
                    // A success whose response has no userInfo is shown as the generic error, with
                    // no analytics event.
                    if (result.data.userInfo != null)
                        showSuccess(result.data)
                    else
                        showError(R.string.something_went_wrong_please_try_again)
                }
                is ApiResult.Failure -> {
                    // The failure's code is logged before the generic error message is shown.
                    analytics.logEvent("server_error", result.code.toString())
                    showError(R.string.something_went_wrong_please_try_again)
                }

            }
        }
    }

    /**
     * All three observers have the same body: each ignores the new value t, re-runs isFormValid on
     * the model and writes the result to the mediator.
     */
    private class NameInputObserver(
        private val buttonEnable: MediatorLiveData<Boolean>,
        private val model: ContactUsViewModel
    ) : Observer<String> {
        override fun onChanged(t: String?) {
            buttonEnable.value = model.isFormValid()
        }
    }

    private class EmailInputObserver(
        private val buttonEnable: MediatorLiveData<Boolean>,
        private val model: ContactUsViewModel
    ) : Observer<String> {
        override fun onChanged(t: String?) {
            buttonEnable.value = model.isFormValid()
        }
    }

    private class MessageInputObserver(
        private val buttonEnable: MediatorLiveData<Boolean>,
        private val model: ContactUsViewModel
    ) : Observer<String> {
        override fun onChanged(t: String?) {
            buttonEnable.value = model.isFormValid()
        }
    }
}
