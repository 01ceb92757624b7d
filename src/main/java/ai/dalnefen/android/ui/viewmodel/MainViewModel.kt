package ai.dalnefen.android.ui.viewmodel

import ai.dalnefen.android.BuildConfig
import ai.dalnefen.android.base.viewmodel.BaseViewModel
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.DataResult
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.share.SocialShare
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * MainActivity's view model: the app version the server announces (for the update dialog), the
 * premium flag that gates ads and the subscription popup, and the store page for an update.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val socialShare: SocialShare,
    private val settingsRepository: SettingsRepository,
    private val localDataRepository: LocalDataRepository,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val appVersionData = MutableLiveData<Int>()

    /** The newest Android version code the server knows; set by loadData. */
    val appVersion: LiveData<Int> = appVersionData

    /**
     * Reads the server settings; a failed request leaves the version unset, so no dialog shows.
     */
    fun loadData() {
        // Runs in the view model's scope, so the request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val result = settingsRepository.getVersion()
            // Only a success sets the value; a failure keeps any version from an earlier call.
            if (result is DataResult.DataResultSuccess) {
                appVersionData.value = result.data
            }
        }
    }

    /**
     * The stored account's premium flag; without one the server's profile is asked, and a failed
     * request counts as not premium.
     */
    suspend fun isPremium(): Boolean {
        // A stored profile answers without a request; the server is asked only when none is
        // stored.
        localDataRepository.getProfile()?.let { return it.isProAccount }
        return when (val result = profileRepository.getProfile()) {
            is DataResult.DataResultFailure -> false
            is DataResult.DataResultSuccess -> result.data.isPro()
        }
    }

    /** Opens this app's store page, where the newer version is installed. */
    fun startUpdate(activity: Activity) {
        // The build's own application id names the store page, so each application id opens its
        // own listing.
        socialShare.openAppInPlayStore(activity, BuildConfig.APPLICATION_ID)
    }
}
