/*
 * Drives the forgot-password flow: toAction maps a SubmitEmail intent to a SendEmail action, and
 * handleAction routes that action to sendEmail. sendEmail validates the address, calls
 * PasswordUseCase.verifyPassword in viewModelScope and writes Loading, Success or OnError effects
 * into the inherited stateHolder. Each nested delegate class wraps one lazily built LiveData. The
 * private fields at the end get their LiveData through these delegates, so nothing is allocated
 * until a field is first read.
 */
package ai.dalnefen.android.ui.authentication.password.forgot

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import forgotpassword.ForgotPasswordAction
import forgotpassword.ForgotPasswordIntent
import forgotpassword.ForgotPasswordEffect
import app.network.DataResult
import app.ui.EmailValidator
import app.viewmodel.LiveDataInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import usecase.PasswordUseCase

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(private val _useCase: PasswordUseCase) : BaseMviViewModel<ForgotPasswordIntent, ForgotPasswordAction, ForgotPasswordEffect>() {

    /**
     * The check runs inside the coroutine, so an invalid address such as "abc" posts
     * OnError("invalid email") and returns before Loading is set or the use case is called.
     */
    private fun sendEmail(email: String) {
        viewModelScope.launch {
            if (!EmailValidator.isValidEmail(email)) {
                stateHolder.value = ForgotPasswordEffect.OnError("invalid email")
                return@launch
            }
            // Loading is written before the suspending call so observers see progress; the branch
            // below then overwrites it with the outcome.
            stateHolder.value = ForgotPasswordEffect.Loading
            // A failure whose error is null yields OnError with a null message, because of the
            // safe call on error.
            when (val result = _useCase.verifyPassword(email)) {
                is DataResult.DataResultSuccess -> stateHolder.value = ForgotPasswordEffect.Success
                is DataResult.DataResultFailure -> stateHolder.value = ForgotPasswordEffect.OnError(result.error?.message)
            }
        }
    }


    override fun handleAction(action: ForgotPasswordAction) {
        when (action) {
            is ForgotPasswordAction.SendEmail -> sendEmail(action.email)
        }
    }

    /**
     * Each intent maps to exactly one action; the email string passes through unchanged, and
     * validation happens only later in sendEmail.
     */
    override fun toAction(intent: ForgotPasswordIntent): ForgotPasswordAction =
        when (intent) {
            is ForgotPasswordIntent.SubmitEmail -> ForgotPasswordAction.SendEmail(intent.email)
        }


    // Delegates that create their live data lazily on first access
    class EmailLiveDataDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val lazyLiveData = lazy { initialValue?.let { MutableLiveData(it) } ?: MutableLiveData() }
        /**
         * Delegating to the Lazy makes every getValue after the first return the same instance.
         */
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class RepeatPasswordLiveDataDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val lazyLiveData = lazy { initialValue?.let { MutableLiveData(it) } ?: MutableLiveData() }
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class PasswordLiveDataDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val lazyLiveData = lazy { initialValue?.let { MutableLiveData(it) } ?: MutableLiveData() }
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class CodeLiveDataDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {
        private val lazyLiveData = lazy { initialValue?.let { MutableLiveData(it) } ?: MutableLiveData() }
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class StringResIdDelegate : ReadOnlyProperty<Any, MediatorLiveData<Int>> {
        /**
         * The factory is LiveDataInitializer.INSTANCE, cast to a MediatorLiveData producer and
         * invoked at most once, on first access.
         */
        private val lazyLiveData = lazy(LiveDataInitializer.INSTANCE as () -> MediatorLiveData<Int>)
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class BoolLiveDataDelegate : ReadOnlyProperty<Any, MediatorLiveData<Boolean>> {
        private val lazyLiveData = lazy(LiveDataInitializer.INSTANCE as () -> MediatorLiveData<Boolean>)
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class ResIdLiveDataDelegate : ReadOnlyProperty<Any, MediatorLiveData<Int>> {
        private val lazyLiveData = lazy(LiveDataInitializer.INSTANCE as () -> MediatorLiveData<Int>)
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    class ErrorResIdDelegate : ReadOnlyProperty<Any, MediatorLiveData<Int>> {
        private val lazyLiveData = lazy(LiveDataInitializer.INSTANCE as () -> MediatorLiveData<Int>)
        val liveData by lazyLiveData
        override fun getValue(thisRef: Any, property: KProperty<*>) = liveData
    }

    /**
     * Each field gets its own delegate instance, so the eight LiveData objects are separate;
     * passing null means these input fields start with no value.
     */
    private val emailInputLiveData by EmailLiveDataDelegate(null)
    private val repeatPasswordLiveData by RepeatPasswordLiveDataDelegate(null)
    private val passwordLiveData by PasswordLiveDataDelegate(null)
    private val codeLiveData by CodeLiveDataDelegate(null)
    private val _emailErrorLiveData by StringResIdDelegate()
    private val _isValidData by BoolLiveDataDelegate()
    private val _passwordErrorLiveData by ResIdLiveDataDelegate()
    private val _codeErrorLiveData by ErrorResIdDelegate()


}
