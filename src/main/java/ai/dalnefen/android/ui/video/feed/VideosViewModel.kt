/*
 * Serves a paged feed of video styles and reloads the library on request. The styles property
 * builds a paged stream from LibraryUseCase once, caches it in viewModelScope and then returns
 * that same stream. handleAction posts each reload outcome through stateHolder. The hint flag is
 * read and written straight through LocalDataRepository.
 */
package ai.dalnefen.android.ui.video.feed

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.LocalDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.DataResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import library.LibraryItem
import usecase.LibraryUseCase
import videofeed.ui.VideoFeedAction
import videofeed.ui.VideoFeedEvent
import videofeed.ui.VideoFeedIntent

@HiltViewModel
class VideosViewModel @Inject constructor(
    private val _videoStylesUseCase: LibraryUseCase,
    private val _localDataRepository: LocalDataRepository
) : BaseMviViewModel<VideoFeedIntent, VideoFeedAction, VideoFeedEvent>() {

    /**
     * Null until styles is first read; after that, every read returns this stream, so all
     * collectors share one paging state.
     */
    private var cachedStyles: Flow<PagingData<LibraryItem>>? = null
    private var cacheMode = CACHE_MODE_KEEP

    companion object {
        private const val CACHE_MODE_KEEP = 1
    }

    val styles: Flow<PagingData<LibraryItem>>
        get() {
            // Copied to a local because the field is a var and cannot be smart-cast after the null
            // check.
            val cachedStyles = cachedStyles
            return if (cacheMode == CACHE_MODE_KEEP && cachedStyles != null) {
                // Cache mode is keep. use cached if exists
                cachedStyles
            } else { // Get new one and cache it
                // cachedIn keeps loaded pages alive in viewModelScope, so a collector that returns
                // later gets the pages already loaded instead of paging starting over.
                val newStyles = _videoStylesUseCase.pagedLibrary().cachedIn(viewModelScope)
                this.cachedStyles = newStyles
                newStyles
            }
        }

    fun setHintShown(shown: Boolean) {
        _localDataRepository.setVideoHintShown(shown)
    }

    fun isHintShown(): Boolean {
        return _localDataRepository.isVideoHintShown()
    }

    override fun toAction(intent: VideoFeedIntent): VideoFeedAction {
        throw NoWhenBranchMatchedException()
    }

    override fun handleAction(action: VideoFeedAction) {
        when (action) {
            VideoFeedAction.Dismiss.INSTANCE -> {
                // Idle is posted before the reload starts. Each result then posts Refreshing,
                // followed by OnError with the failure message, which may be null, or by
                // DataLoaded with the data.
                stateHolder.postValue(VideoFeedEvent.Idle.INSTANCE)
                viewModelScope.launch {
                    when (val result = _videoStylesUseCase.loadLibrary()) {
                        is DataResult.DataResultFailure -> {
                            stateHolder.postValue(VideoFeedEvent.Refreshing.INSTANCE)
                            stateHolder.postValue(VideoFeedEvent.OnError(result.error?.message))
                        }
                        is DataResult.DataResultSuccess -> {
                            stateHolder.postValue(VideoFeedEvent.Refreshing.INSTANCE)
                            stateHolder.postValue(VideoFeedEvent.DataLoaded(result.data))
                        }
                    }
                }
            }
        }
    }
}
