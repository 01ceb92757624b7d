/*
 * Holds the state of a single For You post, exposing three single-event LiveData streams.
 * loadFromJson turns a JSON media item into a feed item through Gson and the mapper and publishes
 * it. likePost runs the like/dislike request in viewModelScope and posts either the mapped like
 * state or the error message. Each stream comes from a property delegate that builds its event
 * object on first access.
 */
package ai.dalnefen.android.ui.foryou.post

import ai.dalnefen.android.base.viewmodel.BaseViewModel
import events.SingleEventLiveData as SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import mapper.LikeDislikeMapper
import mapper.FeedItemMapper as MediaDataItemMapper
import app.drafts.model.MediaDataItem
import feed.model.ForYouFeedDataItem
import feed.model.LikeDislikeData
import app.network.DataResult
import usecase.ItemDetailUseCase
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@HiltViewModel
class ForYouSinglePostViewModel @Inject constructor(
    val _mapper: MediaDataItemMapper,
    val _mapperLike: LikeDislikeMapper,
    val _likeDislikeUseCase: ItemDetailUseCase,
) : BaseViewModel() {

    /**
     * The delegate type fixes each property's type as SingleLiveEvent, so the backing fields stay
     * mutable while the public getters below expose them as read-only LiveData.
     */
    private val _forYouFeedDataItemLiveData by FeedItemLiveDelegate()
    private val _likeDislikeLiveData by LikeDislikeLiveDelegate()
    private val _errorLiveData by ErrorLiveDelegate()

    val feedItemLiveData: LiveData<ForYouFeedDataItem>
        get() = _forYouFeedDataItemLiveData
    val errorLiveData: LiveData<String>
        get() = _errorLiveData
    val likeDislikeLiveData: LiveData<LikeDislikeData>
        get() = _likeDislikeLiveData


    fun loadFromJson(json: String) {
        // Gson returns null for empty input, which the let below skips; malformed JSON throws
        // instead.
        val mediaItem: MediaDataItem? = Gson().fromJson(json, PostTypeToken().type)
        mediaItem?.let {
            // Uses the value setter rather than postValue, so the item is set during this call.
            _forYouFeedDataItemLiveData.value = (_mapper.map(it))
        }

    }

    /**
     * Unlike the feed screen, a failure here always posts, so a null error message reaches
     * errorLiveData as null.
     */
    private suspend fun likeDislike(itemId: ForYouFeedDataItem) {
        when (val result = _likeDislikeUseCase.getItemDetail(itemId.itemId)) {
            is DataResult.DataResultFailure -> {
                _errorLiveData.postValue(result.error?.message)
            }

            is DataResult.DataResultSuccess -> {
                // A success with null data posts nothing to either stream.
                result.data.data?.let { response ->
                    _likeDislikeLiveData.postValue(
                        _mapperLike.map(response)
                    )
                }
            }
        }
    }

    fun likePost(likedData: ForYouFeedDataItem) {
        // The request is cancelled if the ViewModel is cleared before it completes.
        viewModelScope.launch {
            likeDislike(likedData)
        }
    }

    // Each delegate creates its live event lazily on first access.
    private class FeedItemLiveDelegate :
        ReadOnlyProperty<Any, SingleLiveEvent<ForYouFeedDataItem>> {
        private val liveDataLazy = lazy { SingleLiveEvent<ForYouFeedDataItem>() }
        val liveData get() = liveDataLazy.value
        /**
         * thisRef and property are ignored; the delegate always returns its single instance.
         */
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): SingleLiveEvent<ForYouFeedDataItem> = liveData
    }

    private class LikeDislikeLiveDelegate :
        ReadOnlyProperty<Any, SingleLiveEvent<LikeDislikeData>> {
        private val liveDataLazy = lazy { SingleLiveEvent<LikeDislikeData>() }
        val liveData get() = liveDataLazy.value
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): SingleLiveEvent<LikeDislikeData> = liveData
    }

    private class ErrorLiveDelegate :
        ReadOnlyProperty<Any, SingleLiveEvent<String>> {
        private val liveDataLazy = lazy { SingleLiveEvent<String>() }
        val liveData get() = liveDataLazy.value
        override fun getValue(thisRef: Any, property: KProperty<*>): SingleLiveEvent<String> =
            liveData
    }

    /**
     * The TypeToken subclass gives Gson the target type for fromJson.
     */
    private class PostTypeToken : TypeToken<MediaDataItem>()

}
