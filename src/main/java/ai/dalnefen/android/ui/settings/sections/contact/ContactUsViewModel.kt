/*
 * A view model backs a contact form. Three text LiveData fields feed a MediatorLiveData that
 * recomputes whether the send button is enabled whenever any field changes. The constructor
 * pre-fills name and email from the repository's local store when that store returns a value.
 * submit sends the current field values through the repository inside viewModelScope and publishes
 * Loading, then Idle followed by Success or Error, on a DataState LiveData that getDataState
 * exposes read-only. Each LiveData comes from a small property delegate that lazily creates one
 * instance, so every read of a property returns the same object.
 */
package ai.dalnefen.android.ui.settings.sections.contact

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import app.network.model.ContactUsDataRequest
import app.network.model.ContactUsResponse
import app.network.model.UserInfo
import app.network.DataResult
import app.repository.ContactUsRepository
import core.DataState
import app.ui.EmailValidator
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    val _repository: ContactUsRepository,
) : BaseViewModel() {

    val nameInputLiveData by NameInputDelegate()
    val emailInputLiveData by EmailInputDelegate()
    val messageInputLiveData by MessageInputDelegate()
    val buttonEnable by ButtonEnableDelegate()
    private val _contactUsDataState by DataStateDelegate()

    init {
        // The button starts disabled; postValue queues the value for the main thread instead of
        // setting it at once.
        buttonEnable.postValue(false)

        // Each callback ignores its argument and rechecks all three fields, so a change to any
        // field can enable or disable the button. Sources only forward changes while buttonEnable
        // has an active observer.
        buttonEnable.addSource(nameInputLiveData) { onNameChanged(it) }
        buttonEnable.addSource(emailInputLiveData) { onEmailChanged(it) }
        buttonEnable.addSource(messageInputLiveData) { onMessageChanged(it) }

        // Pre-filling happens only when localDataStore returns non-null. The message is never
        // pre-filled, so the button stays disabled until one is typed.
        _repository.localDataStore()?.also {
            nameInputLiveData.postValue(it.name)
            emailInputLiveData.postValue(it.email)
        }
    }

    fun getDataState(): LiveData<DataState> = _contactUsDataState

    /**
     * For example, name "Ann", an email accepted by EmailValidator and a message of "  " gives
     * false, because the message is blank.
     */
    private fun isFormValid(): Boolean =
        !nameInputLiveData.value.isNullOrBlank() &&
          EmailValidator.isValidEmail(emailInputLiveData.value) &&
          !messageInputLiveData.value.isNullOrBlank()

    private fun onNameChanged(name: String?) {
        buttonEnable.value = isFormValid()
    }

    private fun onEmailChanged(name: String?) {
        buttonEnable.value = isFormValid()
    }

    private fun onMessageChanged(name: String?) {
        buttonEnable.value = isFormValid()
    }

    /**
     * Active observers receive Idle and then Success in turn, because setValue dispatches each
     * value immediately on the main thread.
     */
    private fun postSuccess(data: ContactUsResponse) {
        _contactUsDataState.value = DataState.Idle
        _contactUsDataState.value = DataState.Success(
          data = data,
          infoMessageRes = R.string.message_sent_successfully
        )
        AnalyticsTracker.logEvent("action", "Contact us_send")
    }

    /**
     * The same Idle-then-result sequence as postSuccess, carrying only a string resource id.
     */
    private fun postError(messageRes: Int) {
        _contactUsDataState.value = DataState.Idle
        _contactUsDataState.value = DataState.Error(messageRes)
    }

    fun submit() {
        // Loading is set synchronously before the coroutine starts, and setValue requires submit
        // to be called on the main thread.
        _contactUsDataState.value = DataState.Loading
        viewModelScope.launch {
            // The request carries whatever the fields hold at this moment, which may be null; the
            // third UserInfo argument is always null here.
            val result = _repository.sendContactUsData(
              ContactUsDataRequest(
                UserInfo(nameInputLiveData.value, emailInputLiveData.value, null),
                messageInputLiveData.value,
              )
            )

            when (result) {
                is DataResult.DataResultSuccess -> {
                    // A success response whose userInfo is null is reported to the UI as the
                    // generic error.
                    if (result.data.userInfo != null)
                        postSuccess(result.data)
                    else postError(R.string.something_went_wrong_please_try_again)
                }
                is DataResult.DataResultFailure -> {
                    // The logged message may be null when the failure carries no error.
                    AnalyticsTracker.logEvent("server_error", result.error?.message)
                    postError(R.string.something_went_wrong_please_try_again)
                }
            }
        }
    }

    /**
     * Holds one MediatorLiveData per delegate instance, created on first read.
     */
    private class ButtonEnableDelegate : ReadOnlyProperty<Any, MediatorLiveData<Boolean>> {
        private val buttonEnable by lazy { MediatorLiveData<Boolean>() }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MediatorLiveData<Boolean> = buttonEnable
    }

    // Each input delegate lazily creates its live data, seeded with the initial value when one is given.
    private class NameInputDelegate(private val initialValue: String? = null) :
        ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val nameInput by lazy { NameInputFactory(initialValue).create() }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<String> = nameInput

        /**
         * A null value yields a LiveData with no value set, and any other value seeds it. The view
         * model passes no argument, so all three inputs start empty.
         */
        private class NameInputFactory(private val value: String?) {
            fun create(): MutableLiveData<String> =
              when (value == null) {
                  true -> MutableLiveData()
                  false -> MutableLiveData(value)
              }
        }
    }

    private class EmailInputDelegate(private val initialValue: String? = null) :
        ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val emailInput by lazy { EmailInputFactory(initialValue).create() }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<String> = emailInput

        private class EmailInputFactory(private val value: String?) {
            fun create(): MutableLiveData<String> =
              when (value == null) {
                  true -> MutableLiveData()
                  false -> MutableLiveData(value)
              }
        }
    }

    private class MessageInputDelegate(private val initialValue: String? = null) :
        ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val messageInput by lazy { MessageInputFactory(initialValue).create() }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<String> = messageInput

        private class MessageInputFactory(private val value: String?) {
            fun create(): MutableLiveData<String> =
              when (value == null) {
                  true -> MutableLiveData()
                  false -> MutableLiveData(value)
              }
        }
    }

    /**
     * Built with no initial value, so getDataState holds nothing until submit sets Loading.
     */
    private class DataStateDelegate(private val initialValue: DataState? = null) :
        ReadOnlyProperty<Any, MutableLiveData<DataState>> {
        private val emailInput by lazy { DataStateFactory(initialValue).create() }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<DataState> = emailInput

        private class DataStateFactory(private val value: DataState?) {
            fun create(): MutableLiveData<DataState> =
              when (value == null) {
                  true -> MutableLiveData()
                  false -> MutableLiveData(value)
              }
        }
    }
}
