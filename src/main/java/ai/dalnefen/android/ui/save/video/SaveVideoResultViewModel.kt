/*
 * Drives the save-video screen: downloads a video file, shares a result to the feed and deletes a
 * post, reporting each step through stateHolder. toAction maps each UI event to its intent, and
 * handleAction acts on that intent. Download progress goes to a separate LiveData, while the
 * DownloadCallback in startDownload writes the other states. Feed sharing and deletion run in
 * viewModelScope coroutines, and their DataResult or error message picks the final state.
 */
package ai.dalnefen.android.ui.save.video

import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.download.DownloadListener as DownloadCallback
import java.io.File
import kotlinx.coroutines.launch
import app.billing.model.MediaStyle
import app.network.DataResult
import app.media.model.DeleteMediaItem as MediaDeleteRequest
import app.save.video.SaveVideoIntent
import app.save.video.SaveVideoUiEvent
import app.save.video.SaveVideoUiState
import usecase.SaveVideoUseCase

@HiltViewModel
class SaveVideoResultViewModel @Inject constructor(
    private val useCase: SaveVideoUseCase
) : BaseMviViewModel<SaveVideoUiEvent, SaveVideoIntent, SaveVideoUiState>() {

    /**
     * Only onProgress writes this value, and outside code sees it as read-only through progress.
     */
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress
    /**
     * hasStoragePermission and isDownloadReady both return useCase.hasLocalData(). isDownloadReady
     * is a getter, so it reads the value again on every access.
     */
    fun hasStoragePermission() = useCase.hasLocalData()
    fun isStorageReady() = useCase.isLoggedIn()
    val isDownloadReady get() = useCase.hasLocalData()

    override fun handleAction(action: SaveVideoIntent) {
        when (action) {
            is SaveVideoIntent.DownloadSaveVideo -> startDownload(action.context, Uri.parse(action.fileUrl))
            is SaveVideoIntent.Idle -> useCase.clearSession()
            is SaveVideoIntent.ShareOnFeed -> {
                val optionId = action.data.optionId
                // A null or empty option id skips sharing without emitting any state.
                if (!optionId.isNullOrEmpty()) {
                    viewModelScope.launch {
                        // Initial is set inside the coroutine, just before the share call.
                        stateHolder.value = SaveVideoUiState.Initial.INSTANCE
                        val result = useCase.shareToMyFeed(optionId, action.data.styleId)
                        if (result.isErrorMessageBlank()) {
                            // OnSaved carries the original action data, so the UI gets back what
                            // it sent.
                            stateHolder.value = SaveVideoUiState.OnSaved(action.data)
                        } else {
                            // A logged-out result leaves the state at Initial.
                            if (!result.isLoggedOut()) {
                                stateHolder.value = SaveVideoUiState.OnError(result.errorMessage)
                            }
                        }
                    }
                }
            }
            is SaveVideoIntent.DeletePost -> {
                // Idle is set at once, before the delete coroutine starts.
                stateHolder.value = SaveVideoUiState.Idle.INSTANCE
                viewModelScope.launch {
                    val deleteRequest = MediaDeleteRequest(
                        mediaId = action.styleId,
                        postId = action.postId,
                        style = MediaStyle.VIDEO_STYLE,
                        uuid = action.postName ?: ""
                    )
                    when (val result = useCase.updateProfile(deleteRequest)) {
                        is DataResult.DataResultFailure -> {
                            // error may be null, so OnError can carry a null message.
                            stateHolder.value = SaveVideoUiState.OnError(result.error?.message)
                        }
                        is DataResult.DataResultSuccess -> {
                            // Success emits Cleared.
                            stateHolder.value = SaveVideoUiState.Cleared.INSTANCE
                        }
                    }
                }
            }
        }
    }

    override fun toAction(intent: SaveVideoUiEvent): SaveVideoIntent {
        return when (intent) {
            is SaveVideoUiEvent.OnDownloadClicked -> SaveVideoIntent.DownloadSaveVideo(
                intent.context,
                intent.fileUrl
            )

            is SaveVideoUiEvent.OnIdle -> SaveVideoIntent.Idle.INSTANCE
            is SaveVideoUiEvent.OnShareFeedClicked -> SaveVideoIntent.ShareOnFeed(intent.data)
            is SaveVideoUiEvent.DeletePost -> SaveVideoIntent.DeletePost(
                intent.postId,
                intent.postName,
                intent.styleId
            )
        }
    }

    private fun startDownload(context: Context, uri: Uri) {
        useCase.saveVideo(context, uri.toString(), object : DownloadCallback {
            override fun onStart() {
                // The label shown during download comes from a string resource, read through the
                // passed context.
                stateHolder.setValue(
                    SaveVideoUiState.Downloading(
                        context.getString(R.string.downloading_video)
                    )
                )
            }

            override fun onProgress(percent: Int) {
                // The download reports progress on its own thread, so the value is posted.
                // Percent is forwarded unchanged and is not clamped.
                _progress.postValue(percent)
            }

            override fun onComplete(file: File) {
                // DownloadSuccess is followed straight away by Initial, so observers must act on
                // the file in the first update. The same two-step pattern is used in onError.
                stateHolder.setValue(SaveVideoUiState.DownloadSuccess(file))
                stateHolder.setValue(SaveVideoUiState.Initial.INSTANCE)
            }

            override fun onError(error: String) {
                stateHolder.setValue(SaveVideoUiState.OnError(error))
                stateHolder.setValue(SaveVideoUiState.Initial.INSTANCE)
            }
        })
    }
}
