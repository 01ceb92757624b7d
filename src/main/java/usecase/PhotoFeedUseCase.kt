/*
 * Passes the photo feed's initial load and paging flow straight through from the feed repository.
 * Sharing a photo to the user's feed first checks the local sync flag, then turns the repository's
 * DataResult into a SavedViewData holding a message and an unauthorized flag.
 */
package usecase

import feed.FeedShareRequest
import kotlinx.coroutines.flow.Flow
import library.LibraryItem
import androidx.paging.PagingData
import app.repository.LocalDataRepository
import app.repository.PhotoFeedRepository
import app.network.DataResult
import app.share.AppEvents
import app.state.SavedViewData

class PhotoFeedUseCase(
    private val _repository: PhotoFeedRepository,
    private val _localDataRepo: LocalDataRepository
) {

    suspend fun getInitialFeed(): DataResult<List<LibraryItem>> {
        return _repository.getFeedInitialData()
    }

    fun getPhotoPagingFlow(): Flow<PagingData<LibraryItem>> {
        return _repository.getPagedFeed()
    }

    suspend fun shareToMyFeed(phtoId: Int, styleID: Int): SavedViewData {
        // With sync disabled, a logged-out event is posted and no request is sent; the flag
        // returned is true, the same as for an unauthorized server error.
        if (!_localDataRepo.isSyncEnabled()) {
            AppEvents.INSTANCE.postUserLoggedOut()
            return SavedViewData("Not logged in", true)
        }

        // The photo id is sent as a string, so 42 becomes "42".
        val request = FeedShareRequest(phtoId.toString(), styleID)
        val result = _repository.shareWithFeed(request)
        return when (result) {
            is DataResult.DataResultFailure -> {
                // A failure with a null error gives a null message and a false flag.
                val isUnauthorized = result.error?.isUnauthorized == true
                SavedViewData(result.error?.message, isUnauthorized)
            }

            is DataResult.DataResultSuccess -> SavedViewData(null, false)
        }
    }


}
