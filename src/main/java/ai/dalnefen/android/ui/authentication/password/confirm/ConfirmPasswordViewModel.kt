/*
 * Validates password input locally and then calls PasswordUseCase, publishing each outcome as a
 * ConfirmPasswordEvent through stateHolder. Each request type maps to one action, and handleAction
 * launches one coroutine in viewModelScope per action. The code-based reset checks only that the
 * passwords match, while the change with old password first checks length and then the match.
 * After validation passes, Idle is set before the use case runs. Afterwards Completed is set,
 * followed by Loading on an empty result or by OnError carrying the result's error.
 */
package ai.dalnefen.android.ui.authentication.password.confirm

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import confirmpassword.ConfirmPasswordEvent
import confirmpassword.PasswordAction
import confirmpassword.PasswordRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import usecase.PasswordUseCase

@HiltViewModel
class ConfirmPasswordViewModel @Inject constructor(
    private val _passwordUseCase: PasswordUseCase,
) :
    BaseMviViewModel<PasswordRequest, PasswordAction, ConfirmPasswordEvent>() {

    companion object {
    }

    /**
     * Copies the fields one-to-one with no validation; all checks happen in the send methods.
     */
    override fun toAction(intent: PasswordRequest): PasswordAction = when (intent) {
        is PasswordRequest.SendPasswords ->
            PasswordAction.SendPassword(intent.oldPass, intent.pass, intent.repeatPass)
        is PasswordRequest.SendCodePassword ->
            PasswordAction.SendCodePassword(intent.code, intent.pass, intent.repeatPass)
    }

    override fun handleAction(action: PasswordAction) {
        when (action) {

            is PasswordAction.SendPassword -> {
                sendPasswords(action.oldPass, action.pass, action.repeatPass)
            }
            is PasswordAction.SendCodePassword -> {
                sendCodePasswords(action.code, action.pass, action.repeatPass)
            }
        }
    }

    /**
     * Trimmed values are compared, but the untrimmed ones are sent. For example, "abcd " and
     * "abcd" pass the check and reach resetPassword unchanged.
     */
    private fun sendCodePasswords(code: String, pass: String, repeatPass: String) {
        viewModelScope.launch {
            when {
                (pass.trim() != repeatPass.trim()) -> {
                    stateHolder.value =
                        ConfirmPasswordEvent.OnError(
                            null, ConfirmPasswordType.R_PASS,
                            ai.dalnefen.android.R.string.passwords_does_not_match,
                        )
                    // Ends the coroutine, so the use case is not called and Idle is not set.
                    return@launch
                }
            }
            stateHolder.value = ConfirmPasswordEvent.Idle.INSTANCE

            val result = _passwordUseCase.resetPassword(
                code,
                pass,
                repeatPass,
            )

            // An empty result means success. Two values are set back to back, so stateHolder ends
            // on Loading after success or on OnError after failure.
            if (result.isEmpty()) {
                stateHolder.value = ConfirmPasswordEvent.Completed.INSTANCE
                stateHolder.value = ConfirmPasswordEvent.Loading.INSTANCE
            } else {
                stateHolder.value = ConfirmPasswordEvent.Completed.INSTANCE
                stateHolder.value =
                    ConfirmPasswordEvent.OnError(
                        result.error, null, 0
                    )
            }
        }
    }

    private fun sendPasswords(oldPass: String, pass: String, repeatPass: String) {
        viewModelScope.launch {
            when {
                (pass.length < 4 || repeatPass.length < 4) -> {
                    stateHolder.value =
                        ConfirmPasswordEvent.OnError(
                            null, ConfirmPasswordType.R_PASS,
                            ai.dalnefen.android.R.string.password_min_length_error,
                        )
                    return@launch
                }
                (pass.trim() != repeatPass.trim()) -> {
                    stateHolder.value =
                        ConfirmPasswordEvent.OnError(
                            null, ConfirmPasswordType.R_PASS,
                            ai.dalnefen.android.R.string.passwords_does_not_match,
                        )
                    return@launch
                }
            }
            stateHolder.value = ConfirmPasswordEvent.Idle.INSTANCE

            // The arguments go in the order pass, repeatPass, oldPass, which differs from this
            // method's own parameter order.
            val result = _passwordUseCase.changePassword(
                pass,
                repeatPass,
                oldPass,
            )

            if (result.isEmpty()) {
                stateHolder.value = ConfirmPasswordEvent.Completed.INSTANCE
                stateHolder.value = ConfirmPasswordEvent.Loading.INSTANCE
            } else {
                stateHolder.value = ConfirmPasswordEvent.Completed.INSTANCE
                // Carries the use case's error with no field type and resource 0, unlike the local
                // validation errors, which name R_PASS and a string resource.
                stateHolder.value =
                    ConfirmPasswordEvent.OnError(
                        result.error, null, 0
                    )
            }
        }
    }
}
