/*
 * Drives a subscribe form in which the name and email inputs feed derived LiveData: a per-field
 * error for each and the submit button's enabled flag. submit applies the same validity rule,
 * emits Loading and calls the repository in viewModelScope. Each result becomes a one-off message
 * followed at once by Reset, and analytics is logged only on success.
 */
package ai.dalnefen.android.ui.subscribe

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.network.api.ApiResult
import ai.dalnefen.android.delegates.LiveDataDelegate
import ai.dalnefen.android.delegates.NullableLiveDataDelegate
import ai.dalnefen.android.managers.Analytics
import ai.dalnefen.android.model.SubscribeData
import app.ui.EmailValidator
import ai.dalnefen.android.repository.SubscribeRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubscribeBottomSheetViewModel(private val _repository: SubscribeRepository, private val _analytics: Analytics) : BaseViewModel() {
    val nameInputLiveData by NullableLiveDataDelegate<String?>(null)
    val emailInputLiveData by NullableLiveDataDelegate<String?>(null)
    val nameErrorLiveData by LiveDataDelegate<Int?>()
    val emailErrorLiveData by LiveDataDelegate<Int?>()
    val buttonEnable by LiveDataDelegate<Boolean>()
    private val _subscribeState by NullableLiveDataDelegate<SubscribeViewState?>(null)
    val subscribeState: LiveData<SubscribeViewState?>
        get() = _subscribeState


    init {
        // The button starts disabled. Both sources below recompute it from isFormValid, so it
        // reflects the input that changed last together with the current value of the other.
        buttonEnable.postValue(false)
        buttonEnable.addSource(nameInputLiveData) { buttonEnable.value = isFormValid() }
        buttonEnable.addSource(emailInputLiveData) { buttonEnable.value = isFormValid() }
        nameErrorLiveData.addSource(nameInputLiveData) {
            // Error values are string resource ids, and null means no error; a whitespace-only
            // name such as " " yields the name error.
            nameErrorLiveData.value = if (it.isNullOrBlank()) {
                R.string.valid_name_error_text
            } else {
                null
            }
        }
        emailErrorLiveData.addSource(emailInputLiveData) {
            emailErrorLiveData.value = if (EmailValidator.isValidEmail(it)) {
                null
            } else {
                R.string.valid_email_error_text
            }
        }
    }

    private fun buildSubscribeData() =
        SubscribeData(name = nameInputLiveData.value, email = emailInputLiveData.value)

    /**
     * True only when the name has a non-blank character and EmailValidator accepts the email; for
     * example, name "Ann" with an email the validator rejects gives false.
     */
    private fun isFormValid() = !(nameInputLiveData.value.isNullOrBlank() || !EmailValidator.isValidEmail(emailInputLiveData.value))

    private fun onSubscribeSuccess() {
        _subscribeState.value = SubscribeViewState.ShowSuccess(R.string.subscribed_successfully)
        // Reset follows the message so the stored value ends up neutral and an observer attaching
        // later does not receive the message again.
        _subscribeState.value = SubscribeViewState.Reset
        _analytics.logEvent("action", "subscribe success", null, null, null)
    }

    private fun onSubscribeError(messageRes: Int) {
        _subscribeState.value = SubscribeViewState.ShowError(messageRes)
        _subscribeState.value = SubscribeViewState.Reset
    }

    fun submit() {
        // Repeats the button's check so that an invalid form never reaches the repository.
        if (!isFormValid()) return
        _subscribeState.value = SubscribeViewState.Loading

        viewModelScope.launch {
            val response = _repository.subscribe(buildSubscribeData())
            when (response) {
                is ApiResult.Success -> {
                    onSubscribeSuccess()
                }

                is ApiResult.Failure -> {
                    onSubscribeError(R.string.something_went_wrong_please_try_again)
                }
            }
        }
    }
}
