/*
 * Drives the photo feed screen: a Load intent becomes a Load action that fetches the first feed
 * page through the use case and publishes Loading, then Idle, then Success or Error on the state
 * holder. Separately, the screen pulls a paged item stream that is built once and reused, checks
 * pro status with the stored profile before going to the network, and reads and writes the hint
 * flag straight through the local repository.
 */
package ai.dalnefen.android.ui.photo.feed

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.DataResult
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import usecase.PhotoFeedUseCase
import library.LibraryItem
import photofeed.PhotoFeedAction
import photofeed.PhotoFeedIntent
import photofeed.PhotoFeedState

@HiltViewModel
class PhotoFeedViewModel @Inject constructor(
    private val useCase: PhotoFeedUseCase,
    private val localDataRepository: LocalDataRepository,
    private val profileRepository: ProfileRepository,
) : BaseMviViewModel<PhotoFeedIntent, PhotoFeedAction, PhotoFeedState>() {

    /**
     * Paged stream handed out by getPagingFlow; null until the first call builds it.
     */
    private var pagingFlow: Flow<PagingData<LibraryItem>>? = null
    private var pagingState: Int = 1

    fun getPagingFlow(): Flow<PagingData<LibraryItem>> {
        val current = pagingFlow
        // While pagingState is 1 and a stream already exists, the same stream is returned, so
        // repeat callers share it instead of starting a fresh load.
        if (pagingState == 1 && current != null) return current
        val flow = useCase.getPhotoPagingFlow()
            .cachedIn(viewModelScope)
        pagingFlow = flow
        return flow
    }

    fun isHintShown(): Boolean {
        return localDataRepository.isPhotoHintShown()
    }

    override fun handleAction(action: PhotoFeedAction) {
        when (action) {
            PhotoFeedAction.Load -> {
                // Loading is posted before the coroutine starts, so it comes before any outcome
                // state.
                stateHolder.postValue(PhotoFeedState.Loading)
                viewModelScope.launch {
                    when (val result = useCase.getInitialFeed()) {
                        is DataResult.DataResultFailure -> {
                            // Both branches post Idle first, so the state passes through Idle
                            // before Error or Success.
                            stateHolder.postValue(PhotoFeedState.Idle)
                            stateHolder.postValue(PhotoFeedState.Error(result.error?.message))
                        }
                        is DataResult.DataResultSuccess -> {
                            stateHolder.postValue(PhotoFeedState.Idle)
                            stateHolder.postValue(PhotoFeedState.Success(result.data))
                        }
                    }
                }
            }
        }
    }

    override fun toAction(intent: PhotoFeedIntent): PhotoFeedAction {
        return when (intent) {
            PhotoFeedIntent.Load -> PhotoFeedAction.Load
        }
    }

    suspend fun isProUser(): Boolean {
        // A stored profile with a non-null isProAccount answers without a network call; a missing
        // profile or a null flag falls through to the repository.
        localDataRepository.getProfile()?.isProAccount?.let {
            return it
        }
        return when (val result = profileRepository.getProfile()) {
            is DataResult.DataResultFailure -> {
                // A failed profile fetch counts as not pro.
                false
            }
            is DataResult.DataResultSuccess -> {
                result.data.isPro()
            }
        }
    }

    fun setHintShown(shown: Boolean) {
        localDataRepository.setPhotoHintShown(shown)
    }
}
