/*
 * Gives the screen the user's posts in two ways: a paging flow from getMyPosts, and a one-time
 * load of the first data that is pushed through stateHolder as MyPostsResult values. A Refresh
 * intent becomes the Idle action. Handling Idle emits Loading, then Empty, then either Success
 * with the data or Error with the failure's message. getMyPosts keeps the last flow it built in
 * cachedPosts and reuses it while cacheVersion is 1.
 */
package ai.dalnefen.android.ui.profile.myposts

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import ai.dalnefen.android.ui.model.profile.MyPostModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.myposts.MyPostsAction
import app.myposts.MyPostsIntent
import app.myposts.MyPostsResult
import app.repository.ProfileRepository
import app.network.DataResult

@HiltViewModel
class MyPostsViewModel @Inject constructor(
    private val _profileRepository: ProfileRepository,
) : BaseMviViewModel<MyPostsIntent, MyPostsAction, MyPostsResult>() {
    override fun toAction(intent: MyPostsIntent): MyPostsAction {
        return when (intent) {
            is MyPostsIntent.Refresh -> MyPostsAction.Idle.instance
        }
    }

    /**
     * Holds the flow that getMyPosts built last, and stays null until the first call.
     */
    private var cachedPosts: Flow<PagingData<MyPostModel>>? = null
    private var cacheVersion: Int = 1

    fun getMyPosts(): Flow<PagingData<MyPostModel>> {
        val lastResult = cachedPosts
        // Example: the first call finds cachedPosts null and builds a flow, and a second call,
        // with cacheVersion still 1, gets that same flow object back.
        if (cacheVersion == 1 && lastResult != null) {
            return lastResult
        }

        // The first call, or any call once cacheVersion differs from 1, creates the paging flow
        // from the repository. It is not cached: each collection (the screen's first load, each
        // refresh) loads the posts anew.
        val newResult: Flow<PagingData<MyPostModel>> = _profileRepository.getFeedPagingFlow()
        cachedPosts = newResult
        return newResult
    }

    override fun handleAction(action: MyPostsAction) {
        viewModelScope.launch {
            when (action) {
                is MyPostsAction.Idle -> {
                    stateHolder.setValue(MyPostsResult.Loading.instance)
                    viewModelScope.launch {
                        when (val feedInitialData = _profileRepository.getFeedInitialData()) {
                            is DataResult.DataResultFailure -> {
                                // Both branches set Empty just before the result, and the Error
                                // message is null when the failure has no error or the error has
                                // no message.
                                stateHolder.setValue(MyPostsResult.Empty.instance)
                                stateHolder.setValue(MyPostsResult.Error(feedInitialData.error?.message))
                            }
                            is DataResult.DataResultSuccess -> {
                                stateHolder.setValue(MyPostsResult.Empty.instance)
                                stateHolder.setValue(MyPostsResult.Success(feedInitialData.data))
                            }
                        }
                    }
                }
            }
        }
    }

    private val lazyState = lazy { MutableLiveData<List<MyPostModel>>() }
}
