/*
 * Holds the contact form behind a request screen: name, email, phone and message inputs each feed
 * validation rules that publish error text ids and decide whether the submit button is enabled.
 * Every input change re-runs isFormValid, so the button follows the same rules as the per-field
 * errors, and all four errors being null coincides with the button being enabled. A submit method
 * rechecks the form, sets the state to loading, builds one of three payloads from the current
 * input values, and sends it through the repository. The result then moves the state to idle,
 * followed by success or error, and is logged to analytics.
 */
package ai.dalnefen.android.ui.request

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import ai.dalnefen.android.delegates.LiveDataDelegate
import ai.dalnefen.android.delegates.NullableLiveDataDelegate
import ai.dalnefen.android.managers.Analytics
import ai.dalnefen.android.model.OrderApiData
import ai.dalnefen.android.model.OrderMagicData
import ai.dalnefen.android.model.OrderRequestData
import ai.dalnefen.android.model.UserInfo
import ai.dalnefen.android.network.api.ApiResult
import ai.dalnefen.android.repository.OrderRepository
import ai.dalnefen.android.utils.EmailValidator
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestViewModel(
    private val _repository: OrderRepository,
    private val _analytics: Analytics,
) : BaseViewModel() {
    /**
     * Phone length must stay strictly below this, so a valid number has at most 14 characters
     * including the leading plus.
     */
    private val phoneMaxLength: Int = 15

    val nameInputLiveData: MutableLiveData<String> by NullableLiveDataDelegate(null)

    val emailInputLiveData: MutableLiveData<String> by NullableLiveDataDelegate(null)

    val phoneInputLiveData: MutableLiveData<String> by NullableLiveDataDelegate(null)

    val messageInputLiveData: MutableLiveData<String> by NullableLiveDataDelegate(null)


    /**
     * Recomputed from all four inputs whenever any one of them changes, because isFormValid reads
     * every current value rather than only the changed one.
     */
    val buttonEnable: MediatorLiveData<Boolean> by LiveDataDelegate()


    val nameErrorLiveData: MediatorLiveData<Int?> by LiveDataDelegate()

    val emailErrorLiveData: MediatorLiveData<Int?> by LiveDataDelegate()

    val messageErrorLiveData: MediatorLiveData<Int?> by LiveDataDelegate()

    val phoneError: MediatorLiveData<Int?> by LiveDataDelegate()


    private val _requestState: MediatorLiveData<RequestState> by LiveDataDelegate()
    val state: MediatorLiveData<RequestState>
        get() = _requestState


    /**
     * Posting false makes the button start disabled before any input has been observed.
     */
    init {
        buttonEnable.postValue(false)

        buttonEnable.addSource(nameInputLiveData) {
            buttonEnable.value = isFormValid()
        }

        buttonEnable.addSource(emailInputLiveData) {
            buttonEnable.value = isFormValid()
        }

        buttonEnable.addSource(messageInputLiveData) {
            buttonEnable.value = isFormValid()
        }

        buttonEnable.addSource(phoneInputLiveData) {
            buttonEnable.value = isFormValid()
        }

        // Null or whitespace-only names, such as "  ", map to an error id; any other text clears
        // the error.
        nameErrorLiveData.addSource(nameInputLiveData) {
            val value = it
            nameErrorLiveData.value = when {
                value.isNullOrBlank() -> {
                    R.string.valid_name_error_text
                }
                else -> {
                    null
                }
            }
        }

        // The validator's result is inverted here: true clears the error and false publishes the
        // email error id.
        emailErrorLiveData.addSource(emailInputLiveData) {
            val emailInput = it
            emailErrorLiveData.value = when {
                EmailValidator.isValid(emailInput) -> {
                    null
                }
                else -> {
                    R.string.valid_email_error_text
                }
            }
        }

        messageErrorLiveData.addSource(messageInputLiveData) {
            val value = it
            messageErrorLiveData.value = when {
                value.isNullOrBlank() -> {
                    R.string.empty_message_error_text
                }
                else -> {
                    null
                }
            }
        }

        // Uses the same isPhoneValid check as the button, so "+12345" clears the error while
        // "12345" (no plus) or a null value shows it.
        phoneError.addSource(phoneInputLiveData) {
            phoneError.value = when {
                isPhoneValid() -> {
                    null
                }
                else -> {
                    R.string.phone_error_text
                }
            }
        }
    }


    /**
     * All four checks must pass; this is the only gate before any submit method sends data.
     */
    private fun isFormValid(): Boolean {
        return !nameInputLiveData.value.isNullOrBlank()
                && EmailValidator.isValid(emailInputLiveData.value)
                && !messageInputLiveData.value.isNullOrBlank()
                && isPhoneValid()
    }

    /**
     * A null value fails first, so startsWith and length are only read on non-null text.
     */
    private fun isPhoneValid(): Boolean {
        val input = phoneInputLiveData.value
        return input != null && input.startsWith("+") && input.length < phoneMaxLength
    }

    /**
     * Reads the inputs' current values at call time, so the payload reflects whatever the fields
     * hold when a submit builds it.
     */
    private fun createUserInfo(): UserInfo {
        return UserInfo(
            name = nameInputLiveData.value,
            email = emailInputLiveData.value,
            phone = phoneInputLiveData.value,
        )
    }

    private fun createMagicOrderData(countryId: Int?): OrderMagicData {
        return OrderMagicData(
            countryId = countryId,
            user = createUserInfo(),
            message = messageInputLiveData.value,
        )
    }

    private fun createApiOrderData(): OrderApiData {
        return OrderApiData(
            user = createUserInfo(),
            message = messageInputLiveData.value,
        )
    }

    private fun createOrderRequestData(countryId: Int?): OrderRequestData {
        return OrderRequestData(
            countryId = countryId,
            user = createUserInfo(),
            message = messageInputLiveData.value,
        )
    }

    /**
     * Always returns 0, which the magic and order-request payloads send as their country id.
     */
    @Suppress("MagicNumber", "FunctionOnlyReturningConstant")
    private fun defaultCountryCode(): Int? {
        return 0
    }

    /**
     * Two synchronous writes, so active observers receive Idle and then Success in that order;
     * both use setValue and must run on the main thread.
     */
    private fun onSendSuccess() {
        _requestState.value = RequestState.IdleState
        _requestState.value =
            RequestState.SuccessState(R.string.message_sent_successfully)

        _analytics.logEvent("action", "message send success")
    }

    /**
     * The state always returns to Idle; ErrorState follows only when errorCode is positive, so a
     * code of 0 or below leaves the state at Idle.
     */
    private fun onSendError(errorCode: Int) {
        _requestState.value = RequestState.IdleState
        if (errorCode > 0) {
            _requestState.value = RequestState.ErrorState(errorMessageId = errorCode)
        }
    }

    /**
     * An invalid form returns without touching the state, so no loading or error is shown.
     */
    fun submitMagicRequest() {
        if (isFormValid()) {
            // Loading is published before the coroutine starts, so observers see it before any
            // result.
            _requestState.value = RequestState.LoadingState
            viewModelScope.launch {
                val requestData = createMagicOrderData(countryId = defaultCountryCode())
                when (val result = _repository.sendMagicOrder(requestData)) {
                    is ApiResult.Success -> onSendSuccess()
                    is ApiResult.Failure -> {
                        // The server's failure code goes only to analytics; the user sees the
                        // generic retry message.
                        _analytics.logEvent("server_error", result.code.toString())
                        onSendError(R.string.something_went_wrong_please_try_again)
                    }
                }
            }
        }
    }


    /**
     * Same flow as submitMagicRequest, but the payload carries no country id and is sent through
     * sendApiOrder.
     */
    fun submitApiRequest() {
        if (isFormValid()) {
            _requestState.value = RequestState.LoadingState
            viewModelScope.launch {
                val requestData = createApiOrderData()
                when (val result = _repository.sendApiOrder(requestData)) {
                    is ApiResult.Success -> onSendSuccess()
                    is ApiResult.Failure -> {
                        _analytics.logEvent("server_error", result.code.toString())
                        onSendError(R.string.something_went_wrong_please_try_again)
                    }
                }
            }
        }
    }

    /**
     * Same flow as submitMagicRequest, but the payload is built as OrderRequestData and sent
     * through sendOrderRequest.
     */
    fun submitOrderRequest() {
        if (isFormValid()) {
            _requestState.value = RequestState.LoadingState
            viewModelScope.launch {
                val requestData = createOrderRequestData(countryId = defaultCountryCode())
                when (val result = _repository.sendOrderRequest(requestData)) {
                    is ApiResult.Success -> onSendSuccess()
                    is ApiResult.Failure -> {
                        _analytics.logEvent("server_error", result.code.toString())
                        onSendError(R.string.something_went_wrong_please_try_again)
                    }
                }
            }
        }
    }
}
