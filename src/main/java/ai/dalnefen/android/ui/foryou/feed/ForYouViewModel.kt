/*
 * Drives the For You feed screen in an MVI shape: a paged item stream for the list, plus one-shot
 * results posted to stateHolder. Incoming actions become intents in toAction, and handleAction
 * then runs them. A refresh posts Loading, loads items in viewModelScope and then posts Idle
 * followed by the data or the error. A like/dislike intent fetches the item's detail, logs an
 * analytics event and posts the mapped like state or an error tagged with the item id.
 */
package ai.dalnefen.android.ui.foryou.feed

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import app.analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mapper.LikeDislikeMapper
import feed.model.ForYouFeedDataItem
import foryou.FeedAction
import foryou.FeedIntent
import foryou.FeedResult
import app.network.DataResult
import app.share.AppPreferences
import usecase.ItemDetailUseCase
import usecase.ItemsUseCase
import javax.inject.Inject

@HiltViewModel
class ForYouViewModel @Inject constructor(
    private val forYouFeedUseCases: ItemsUseCase,
    private val likeDislikeUseCase: ItemDetailUseCase,
    private val likeDislikeMapper: LikeDislikeMapper,
    private val _localDataManager: AppPreferences,
) : BaseMviViewModel<FeedAction, FeedIntent, FeedResult>() {

    /**
     * Holds the last paging flow built by feed; it is null until feed is first read.
     */
    private var cachedFeed: Flow<PagingData<ForYouFeedDataItem>>? = null

    /**
     * Picks feed's branch: at 1 the first built flow is reused on every read, and at any other
     * value each read builds and caches a new flow. It starts at 1 and nothing here changes it.
     */
    private var feedVersion = 1

    // The paging flow is reused while feedVersion is 1; otherwise a new one replaces the cached one.
    val feed: Flow<PagingData<ForYouFeedDataItem>>
        get() = if (feedVersion == 1)
            /**
             * cachedIn keeps loaded pages in viewModelScope, so a collector that resubscribes, for
             * example after rotation, gets the cached pages instead of a new load.
             */
            cachedFeed ?: forYouFeedUseCases
                .pagedItems()
                .cachedIn(viewModelScope)
                .apply {
                    cachedFeed = this
                }

        else
            forYouFeedUseCases
                .pagedItems()
                .cachedIn(viewModelScope)
                .apply {
                    cachedFeed = this
                }


    /**
     * Reads the preference on every access, so the value follows login changes.
     */
    val isLocalDataAvailable: Boolean
        get() = _localDataManager.isLoggedIn

    /**
     * Fetches the item's current detail and reads the like state from it; the itemId travels with
     * both the error and the success result, so the UI can update that one row.
     */
    private fun likeDislike(itemId: Int) {
        viewModelScope.launch {
            when (val result = likeDislikeUseCase.getItemDetail(itemId)) {
                is DataResult.DataResultFailure -> {
                    // A failure whose error is null posts nothing.
                    result.error?.let {
                        stateHolder.postValue(FeedResult.OnLikeDislikeError(it.message, itemId))
                    }
                }

                is DataResult.DataResultSuccess -> {
                    // A success with null data posts nothing and logs no event.
                    result.data.data?.let { response ->
                        AnalyticsTracker.INSTANCE.logEvent(
                            "click_event",
                            if (response.isUserLiked) "Press_like" else "Press_dislike", null, null, null
                        )
                        // The mapped result is copied with its own itemId, isLiked and likesCount.
                        stateHolder.postValue(
                            FeedResult.LikeDislikeResult(
                                likeDislikeMapper.map(response).run { copy(
                                    itemId, isLiked, likesCount
                                ) }
                            )
                        )
                    }
                }
            }
        }
    }

    override fun handleAction(intent: FeedIntent) {
        when (intent) {
            is FeedIntent.Refresh -> {
                // Loading is posted before the coroutine starts, so the UI can show progress while
                // loadItems suspends.
                stateHolder.postValue(FeedResult.Loading.instance)
                viewModelScope.launch {
                    when (val result = forYouFeedUseCases.loadItems()) {
                        is DataResult.DataResultFailure -> {
                            // Idle replaces Loading before the outcome is posted, so the progress
                            // state ends in both branches.
                            stateHolder.postValue(FeedResult.Idle.instance)
                            stateHolder.postValue(FeedResult.OnError(result.error?.message))
                        }

                        is DataResult.DataResultSuccess -> {
                            stateHolder.postValue(FeedResult.Idle.instance)
                            stateHolder.postValue(FeedResult.OnData(result.data))
                        }
                    }
                }
            }

            is FeedIntent.LikeDislikeIntent -> {
                // Only the item's id is passed on; the rest of the item is not used.
                likeDislike(intent.item.itemId)
            }

            else -> {

            }
        }
    }

    /**
     * The when has no else, so it compiles only while LikeDislikeAction is the only FeedAction
     * subtype; adding a subtype requires a branch here.
     */
    override fun toAction(intent: FeedAction): FeedIntent {
        return when (intent) {
            is FeedAction.LikeDislikeAction -> {
                FeedIntent.LikeDislikeIntent(intent.item)
            }
        }
    }
}
