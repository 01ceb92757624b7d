/*
 * Holds the sign-up form's fields and their errors, checks them when the screen sends its intent,
 * and runs the registration request. The intent becomes a request built from the current field
 * values. handleAction sends it only when isValid leaves every error empty. After the server
 * answers, the account is stored, a success effect is posted, and only then is the device's
 * messaging token sent for the new account id. Loading is shown twice over, through isLoading and
 * through Loading and Idle effects on stateHolder.
 */
package ai.dalnefen.android.ui.authentication.register

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.model.Credentials
import app.network.DataResult
import app.network.model.RegisterRequest
import app.repository.AuthenticationRepository
import app.repository.FirebaseRepository
import app.repository.LocalDataRepository
import app.store.LocalDataStore
import app.ui.EmailValidator
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import register.RegisterAction
import register.RegisterEffect
import register.RegisterIntent
import usecase.DeviceTokenUseCase

/**
 * The sign-up form (two-way bound by FragmentRegisterBinding): its fields, their errors and the
 * request. The two fields bound as phone and birthday carry the first and last name that
 * account/register takes. A registered user is signed in: the token, the account and its
 * credentials are kept and the user stays logged in, as after a sign-in.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val firebaseRepository: FirebaseRepository,
    private val accountManager: DalnefenAccountManager,
    private val localDataRepository: LocalDataRepository
) : BaseMviViewModel<RegisterIntent, RegisterAction, RegisterEffect>() {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val birthday = MutableLiveData<String>()
    val emailErrorRes = MutableLiveData<Int?>()
    val passwordErrorRes = MutableLiveData<Int?>()
    val confirmErrorRes = MutableLiveData<Int?>()
    val phoneErrorRes = MutableLiveData<Int?>()
    val birthdayErrorRes = MutableLiveData<Int?>()
    val isLoading = MutableLiveData(false)

    /**
     * Every intent becomes the same Register action. The name fields and email are trimmed, but
     * the passwords are sent as typed, so spaces in them count.
     */
    override fun toAction(intent: RegisterIntent): RegisterAction = RegisterAction.Register(
        RegisterRequest(phone.value?.trim(), birthday.value?.trim(), email.value?.trim(), password.value, confirmPassword.value)
    )

    override fun handleAction(action: RegisterAction) {
        // Other action types are ignored. A failed check leaves the errors showing and sends
        // nothing.
        if (action is RegisterAction.Register && isValid()) register(action.requestData)
    }

    /** Each field shows its own error; the request goes out only when none is set. */
    private fun isValid(): Boolean {
        // A null password counts as empty, so it fails the length check.
        val pass = password.value.orEmpty()
        emailErrorRes.value = if (EmailValidator.isValidEmail(email.value?.trim())) null else R.string.valid_email_error_text
        // The minimum is 4 characters: abcd passes, abc gets the length error.
        passwordErrorRes.value = if (pass.length < 4) R.string.password_min_length_error else null
        // Both sides go through orEmpty, so two empty fields count as matching, and the length
        // check reports them instead.
        confirmErrorRes.value = if (pass != confirmPassword.value.orEmpty()) R.string.passwords_does_not_match else null
        // Both name fields share one error text. Blank means null, empty or only whitespace.
        phoneErrorRes.value = if (phone.value.isNullOrBlank()) R.string.valid_name_error_text else null
        birthdayErrorRes.value = if (birthday.value.isNullOrBlank()) R.string.valid_name_error_text else null
        // All five checks run before the result is read, so every field shows its error at once
        // instead of stopping at the first.
        return listOf(emailErrorRes, passwordErrorRes, confirmErrorRes, phoneErrorRes, birthdayErrorRes).all { it.value == null }
    }

    private fun register(request: RegisterRequest) {
        isLoading.value = true
        stateHolder.value = RegisterEffect.Loading.instance
        viewModelScope.launch {
            val result = authenticationRepository.register(request)
            // Loading ends before the result is read, so the spinner stops on failure as well as
            // on success.
            isLoading.value = false
            stateHolder.value = RegisterEffect.Idle.instance
            // A success whose payload holds no data takes the error path too. Its message is null,
            // because the result is not a DataResultFailure.
            val data = (result as? DataResult.DataResultSuccess)?.data?.data
            if (data == null) {
                stateHolder.value = RegisterEffect.OnError(R.string.error_verifying_account, (result as? DataResult.DataResultFailure)?.error?.message)
                return@launch
            }
            authenticationRepository.saveAccount(LocalDataStore("${data.firstName} ${data.lastName}", data.email, data.token, null, data.id))
            // The stored email comes from the server's answer, or is empty if it sent none. The
            // password comes from the form field.
            accountManager.addAccount(Credentials(data.email.orEmpty(), password.value))
            localDataRepository.setLoginSkipped(true)
            // Success is posted before the messaging token is fetched, so the screen can move on
            // without waiting for it.
            stateHolder.value = RegisterEffect.Success(true)
            // The update runs only if fetching the token succeeds. A failure there leaves the
            // registration as it is.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                DeviceTokenUseCase(firebaseRepository).updateDeviceToken(token, data.id)
            }
        }
    }
}
