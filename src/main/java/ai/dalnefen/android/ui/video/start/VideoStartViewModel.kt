package ai.dalnefen.android.ui.video.start

import ai.dalnefen.android.base.viewmodel.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.entity.ItemEntity
import app.repository.VideoFeedRepository
import app.share.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The video style's start screen: its sample video and author from the styles the video feed
 * stored, and whether the user may go on to record (recording is sent to the user's account).
 */
@HiltViewModel
class VideoStartViewModel @Inject constructor(
    private val repository: VideoFeedRepository,
    private val preferences: AppPreferences
) : BaseViewModel() {

    private val _style = MutableLiveData<ItemEntity>()
    val style: LiveData<ItemEntity> get() = _style

    /**
     * A getter, read at each call, so signing in after the screen opened counts.
     */
    val isLoggedIn: Boolean get() = preferences.isLoggedIn

    fun loadStyle(styleId: Int) {
        viewModelScope.launch {
            // A style that is not found leaves the last value, so the screen keeps what it showed,
            // or stays empty.
            repository.getItem(styleId)?.let { _style.value = it }
        }
    }
}
