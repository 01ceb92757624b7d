/*
 * Hilt-injected view model that starts a profile fetch when created and reports availability from
 * the local repository's sync flag.
 */
package ai.dalnefen.android.ui.home

import ai.dalnefen.android.base.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository.LocalDataRepository
import app.repository.ProfileRepository

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: LocalDataRepository,
    private val profileRepository: ProfileRepository,
) :
    BaseViewModel() {

    init {
        // Load the profile as soon as the view model is created
        viewModelScope.launch {
            // The result is not kept here, and viewModelScope cancels the call if the view model
            // is cleared first.
            profileRepository.getProfile()
        }
    }

    /**
     * Re-reads the sync flag on every call and caches nothing.
     */
    fun isAvailable(): Boolean {
        return repository.isSyncEnabled()
    }

}
