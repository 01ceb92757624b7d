/*
 * Loads the profile from two repository sources, the local copy through getLocalProfile and the
 * full one through getProfile, each in its own coroutine. Each load writes its result into
 * stateHolder. Because both loads share stateHolder, the one that finishes last decides the final
 * ListState. A success carries the profile data in ListState.Loading, and a failure with a message
 * becomes ListState.Idle.
 */
package ai.dalnefen.android.ui.profile.home

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import profilehome.ListState
import profile.ProfileAction
import profile.ProfileIntent
import app.repository.ProfileRepository
import app.network.DataResult

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val _repository: ProfileRepository,
) : BaseMviViewModel<ProfileIntent, ProfileAction, ListState>() {

    override fun toAction(intent: ProfileIntent): ProfileAction {
        return when (intent) {
            is ProfileIntent.NoIntent -> ProfileAction.NoAction.INSTANCE
        }
    }

    override fun handleAction(action: ProfileAction) {
        when (action) {
            is ProfileAction.NoAction -> {
                // Both loads are launched here without waiting on each other, and the local one
                // starts first, so a later getProfile result overwrites its state.
                loadProfileProxy()
                loadProfile()
            }
        }
    }

    private fun loadProfile() {
        viewModelScope.launch {
            when (val repositoryResult = _repository.getProfile()) {
                is DataResult.DataResultSuccess -> {
                    stateHolder.value = ListState.Loading(repositoryResult.data)
                }
                is DataResult.DataResultFailure -> {
                    // A failure without a message clears the state
                    stateHolder.value = repositoryResult.error?.message?.let { ListState.Idle(it) }
                }
            }
        }
    }

    private fun loadProfileProxy() {
        viewModelScope.launch {
            when (val repositoryResult = _repository.getLocalProfile()) {
                is DataResult.DataResultSuccess -> {
                    stateHolder.value = ListState.Loading(repositoryResult.data)
                }
                is DataResult.DataResultFailure -> {
                    // A failure without a message clears the state
                    stateHolder.value = repositoryResult.error?.message?.let { ListState.Idle(it) }
                }
            }
        }
    }
}
