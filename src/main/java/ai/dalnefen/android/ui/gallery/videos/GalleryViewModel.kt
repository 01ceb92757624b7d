/*
 * Loads every page of videos from the repository into one shared list and publishes the outcome
 * through a single-event LiveData state. refreshVideos clears the list and starts at the given
 * page. Each successful response appends its items and requests the next page until currentPage
 * reaches lastPage. The collected items are then mapped to VideoEntry values sorted by name. A
 * failure on any page reports an error instead, and each page load first sets Loading.
 */
package ai.dalnefen.android.ui.gallery.videos

import ai.dalnefen.android.base.viewmodel.SingleLiveEvent
import ai.dalnefen.android.delegates.LiveEventDelegate
import ai.dalnefen.android.model.GetVideosResponse
import ai.dalnefen.android.model.VideoItem
import ai.dalnefen.android.network.api.ApiResult
import ai.dalnefen.android.repository.VideoRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GalleryViewModel(_repository: VideoRepository) :
    ViewModel() {
    private val repository = _repository
    private val videosStateDelegate = LiveEventDelegate<VideosState>()
    private val videosListDelegate = lazy(EmptyVideoListInitializer)

    private val _videosState: SingleLiveEvent<VideosState> by videosStateDelegate
    private val videoList: MutableList<VideoItem> by videosListDelegate

    fun getVideosLiveData(): LiveData<VideosState> {
        return _videosState
    }

    fun refreshVideos(page: Int) {
        // Clearing first keeps a refresh from appending to items collected by an earlier load.
        videoList.clear()
        loadVideosPage(page)
    }

    private fun loadVideosPage(page: Int) {
        _videosState.value = VideosState.VideosLoading

        viewModelScope.launch {
            repository.getVideos(page).let { result ->
                if (result is ApiResult.Success)
                    handleSuccess(result)
                else if (result is ApiResult.Failure) {
                    _videosState.postValue(VideosState.VideosEmpty)
                    _videosState.postValue(VideosState.VideosError("Oops, something went wrong, please try later"))
                }
            }
        }
    }


    private fun handleSuccess(result: ApiResult.Success<GetVideosResponse>) {
        val videosResponse = result.data

        // Keep requesting pages until the last one, then publish the collected list
        videosResponse.data?.takeIf { it.isNotEmpty() }?.apply { videoList.addAll(this) }
        // With currentPage 1 and lastPage 3, pages 2 and 3 are requested in turn before anything
        // is published.
        if (videosResponse.currentPage < videosResponse.lastPage) {
            loadVideosPage(videosResponse.currentPage + 1)
        } else {
            postVideos(sortedVideos(videoList))
        }
    }

    private fun sortedVideos(list: List<VideoItem>?): List<VideoEntry> {
        val videoList = ArrayList<VideoEntry>()
        list?.forEach {
            videoList.add(VideoEntry(it.name, it.updatedAt))
        }

        // Lists of zero or one entry are returned as built, since there is nothing to order.
        if (videoList.size > 1) videoList.sortWith(ByNameComparator())
        return videoList.toList()
    }

    private fun postVideos(list: List<VideoEntry>) {
        // Observers see VideosEmpty immediately before VideosLoaded on every publish.
        _videosState.value = VideosState.VideosEmpty
        _videosState.value = VideosState.VideosLoaded(list)
    }
}
