/*
 * Drives the profile edit screen by mapping each intent to an action and each action to a
 * repository or use-case call whose outcome is written into `stateHolder`. `SaveIntent` becomes
 * `Refresh`, which logs out and, on success, removes local accounts. `CancelIntent` becomes
 * `Dismiss`, which reloads the profile. `LoadIntent` becomes `Retry`, which removes the account on
 * the server. Three name fields are exposed through property delegates that each lazily create one
 * `MutableLiveData`.
 */
package ai.dalnefen.android.ui.profile.edit

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.DataResult
import app.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import profileedit.mvi.ProfileEditAction
import profileedit.mvi.ProfileEditIntent
import profileedit.mvi.ProfileEditState
import usecase.EditProfileUseCase

@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val _useCase: EditProfileUseCase,
    private val _dalnefenAccountManager: DalnefenAccountManager,
    private val _repository: ProfileRepository
) : BaseMviViewModel<ProfileEditIntent, ProfileEditAction, ProfileEditState>() {

    /**
     * Each delegate builds its `MutableLiveData` on first read and returns that same instance on
     * every later read; a null seed leaves it with no value.
     */
    val firstName by FirstNameDelegate(null)
    val lastName by LastNameDelegate(null)
    val email by EmailDelegate(null)

    /**
     * On failure the error message, which may be null, goes into `DeleteProfileError`; on success
     * the state becomes `Loading`.
     */
    private fun deleteAccount() {
        viewModelScope.launch {
            when (val result = _useCase.removeAccountFromServer()) {
                is DataResult.DataResultFailure -> {
                    stateHolder.value = ProfileEditState.DeleteProfileError(result.error?.message)
                }
                is DataResult.DataResultSuccess -> {
                    stateHolder.value = ProfileEditState.Loading.INSTANCE
                }
            }
        }
    }

    /**
     * Local accounts are removed and their listener is cleared synchronously. The profile refresh
     * is then launched in its own coroutine, so this method returns without waiting for it.
     */
    private fun destroyAccount() {
        _dalnefenAccountManager.removeAccounts()
        _dalnefenAccountManager.setAccountsListener(null)
        viewModelScope.launch {
            _useCase.refreshProfile()
        }
    }

    /**
     * Assignments inside `viewModelScope` run on the main thread and are delivered to active
     * observers immediately. Observers therefore see `Initial`, then the result, then `Empty`, in
     * that order.
     */
    private fun getProfile() {
        stateHolder.value = ProfileEditState.Initial.INSTANCE
        viewModelScope.launch {
            when (val result = _repository.getProfile()) {
                is DataResult.DataResultSuccess -> {
                    stateHolder.value = ProfileEditState.ProfileData(result.data)
                    stateHolder.value = ProfileEditState.Empty.INSTANCE
                }
                is DataResult.DataResultFailure -> {
                    stateHolder.value = ProfileEditState.ProfileError(result.error?.message)
                    stateHolder.value = ProfileEditState.Empty.INSTANCE
                }
            }
        }
    }

    /**
     * Every branch starts asynchronous work and reports back only through `stateHolder`.
     */
    override fun handleAction(action: ProfileEditAction) {
        when (action) {
            is ProfileEditAction.Refresh -> {
                stateHolder.value = ProfileEditState.Initial.INSTANCE
                viewModelScope.launch {
                    // The logout result is read for its `success` flag and its `message`.
                    val result = _useCase.logout()
                    if (result.success) {
                        // Accounts are destroyed before the success state is posted, so observers
                        // reacting to `LogoutSuccess` find them already removed.
                        destroyAccount()
                        // `Empty` and the outcome are posted back to back. If both are posted
                        // before the main thread handles them, only the outcome may reach
                        // observers.
                        stateHolder.postValue(ProfileEditState.Empty.INSTANCE)
                        stateHolder.postValue(ProfileEditState.LogoutSuccess(result))
                    } else {
                        stateHolder.postValue(ProfileEditState.Empty.INSTANCE)
                        stateHolder.postValue(ProfileEditState.LogoutError(result.message))
                    }
                }
            }
            is ProfileEditAction.Dismiss -> getProfile()
            is ProfileEditAction.Retry -> deleteAccount()
        }
    }

    /**
     * The three intents map one-to-one onto the three actions.
     */
    override fun toAction(intent: ProfileEditIntent): ProfileEditAction {
        return when (intent) {
            is ProfileEditIntent.SaveIntent -> ProfileEditAction.Refresh.INSTANCE
            is ProfileEditIntent.CancelIntent -> ProfileEditAction.Dismiss.INSTANCE
            is ProfileEditIntent.LoadIntent -> ProfileEditAction.Retry.INSTANCE
        }
    }

    /**
     * Read-only delegate whose `getValue` ignores the owner and the property and always returns
     * the one lazily created `MutableLiveData`.
     */
    class FirstNameDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {

        // Created on first access, seeded with the initial value when one is given
        private val delegate = lazy<MutableLiveData<String>> {
            initialValue?.let { MutableLiveData(it) } ?: MutableLiveData<String>()
        }

        fun getLiveData(): MutableLiveData<String> {
            return delegate.value
        }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<String> {
            return getLiveData()
        }
    }

    /**
     * Same lazy single-instance behaviour as `FirstNameDelegate`, backing `lastName`.
     */
    class LastNameDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {

        private val delegate = lazy<MutableLiveData<String>> {
            initialValue?.let { MutableLiveData(it) } ?: MutableLiveData<String>()
        }

        fun getLiveData(): MutableLiveData<String> {
            return delegate.value
        }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<String> {
            return getLiveData()
        }
    }

    /**
     * Same lazy single-instance behaviour as `FirstNameDelegate`, backing `email`.
     */
    class EmailDelegate(private val initialValue: String?) : ReadOnlyProperty<Any, MutableLiveData<String>> {

        private val delegate = lazy<MutableLiveData<String>> {
            initialValue?.let { MutableLiveData(it) } ?: MutableLiveData<String>()
        }

        fun getLiveData(): MutableLiveData<String> {
            return delegate.value
        }

        override operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<String> {
            return getLiveData()
        }
    }
}
