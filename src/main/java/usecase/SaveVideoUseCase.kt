/*
 * Gates video downloads on the local sync flag and forwards session clearing and media deletion to
 * their repositories. saveVideo returns nothing: its outcome goes only through the listener or,
 * when logged out, through a posted app event. shareToMyFeed maps the repository result into
 * SavedViewData the same way the photo feed does.
 */
package usecase

import android.content.Context
import app.download.DownloadListener as DownloadFileListener
import feed.FeedShareRequest
import app.media.model.DeleteMediaItem as ProfileUpdate
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.repository.VideosRepository
import app.network.DataResult
import app.share.AppEvents
import app.state.SavedViewData

class SaveVideoUseCase(
    private val _repository: VideosRepository,
    private val _profileRepo: ProfileRepository,
    private val _localDataRepo: LocalDataRepository
) {

    fun saveVideo(context: Context, fileUrl: String, downloadFileListener: DownloadFileListener) {
        // When logged out, a logged-out event is posted and the method returns without starting a
        // download, so the listener is not called here.
        if (!isLoggedIn()) {
            AppEvents.INSTANCE.postUserLoggedOut()
            return
        }

        _repository.downloadVideo(context, fileUrl, downloadFileListener)
    }

    fun clearSession() {
        _repository.clear()
    }

    /**
     * Being logged in means only that the local sync flag is set.
     */
    fun isLoggedIn(): Boolean {
        return _localDataRepo.isSyncEnabled()
    }

    /**
     * Reports the save-in-feed flag from local data.
     */
    fun hasLocalData(): Boolean {
        return _localDataRepo.isSaveInFeedChecked()
    }

    /**
     * Deletes the given media through the profile repository and returns its result unchanged.
     */
    suspend fun updateProfile(profileUpdate: ProfileUpdate): DataResult<String> {
        return _profileRepo.deleteMedia(profileUpdate)
    }

    suspend fun shareToMyFeed(videoId: String, styleID: Int): SavedViewData {
        // The video id is already a string and goes in unchanged; the style id goes to
        // videoStyleId by name.
        val request = FeedShareRequest(videoId, videoStyleId = styleID)
        val result = _repository.shareWithFeed(request)
        return when (result) {
            is DataResult.DataResultFailure -> {
                // A failure with a null error gives a null message and a false unauthorized flag.
                val isUnauthorized = result.error?.isUnauthorized == true
                SavedViewData(result.error?.message, isUnauthorized)
            }

            is DataResult.DataResultSuccess -> SavedViewData(null, false)
        }
    }

}
