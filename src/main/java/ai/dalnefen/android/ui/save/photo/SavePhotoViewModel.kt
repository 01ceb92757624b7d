/*
 * Turns save-photo screen events into actions, and each action into a series of state emissions.
 * toAction maps each event to its matching action one to one. handleAction then either emits
 * states at once or launches a coroutine on viewModelScope. That coroutine calls the feed use case
 * or the profile repository and picks the next state from the result. The two helper methods at
 * the end only read flags from the local repository.
 */
package ai.dalnefen.android.ui.save.photo

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.billing.model.MediaStyle
import app.network.DataResult
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.media.model.DeleteMediaItem as MediaDeleteRequest
import savephoto.SavePhotoAction
import savephoto.SavePhotoEvent
import savephoto.SavePhotoState
import usecase.PhotoFeedUseCase

@HiltViewModel
class SavePhotoViewModel @Inject constructor(
    private val useCase: PhotoFeedUseCase,
    private val localDataRepo: LocalDataRepository,
    private val profileRepo: ProfileRepository
) : BaseMviViewModel<SavePhotoEvent, SavePhotoAction, SavePhotoState>() {

    override fun handleAction(action: SavePhotoAction) {
        when (action) {
            is SavePhotoAction.SaveAndShare -> {
                stateHolder.emit(SavePhotoState.Success.INSTANCE)
                stateHolder.emit(SavePhotoState.Idle.INSTANCE)
            }

            is SavePhotoAction.ShareOnFeed -> {
                // Loading is emitted at once, before the coroutine starts, so the overlay appears
                // before any network work.
                stateHolder.emit(SavePhotoState.Loading.INSTANCE)
                viewModelScope.launch {
                    val result = useCase.shareToMyFeed(
                        phtoId = action.saveResultModel.id,
                        styleID = action.saveResultModel.styleId,
                    )
                    // Success, which only hides the progress overlay, is emitted whatever the
                    // result. Only a blank error message leads on to Idle, which saves and moves on.
                    stateHolder.emit(SavePhotoState.Success.INSTANCE)
                    if (result.isErrorMessageBlank())
                        stateHolder.emit(SavePhotoState.Idle.INSTANCE)
                    else {
                        // A logged-out result emits nothing after Success, so no error message is
                        // shown for it.
                        if (!result.isLoggedOut())
                            stateHolder.emit(SavePhotoState.OnError(result.errorMessage))
                    }
                }
            }

            is SavePhotoAction.DeletePost -> {
                stateHolder.emit(SavePhotoState.Loading.INSTANCE)
                viewModelScope.launch {
                    // Deletion needs a non-empty postName and a styleId other than -1. For
                    // example, postName "" or styleId -1 skips the request, and nothing follows
                    // the Loading state emitted above.
                    if (action.postName.isNullOrEmpty().not() && action.styleId != -1) {
                        val deleteRequest = MediaDeleteRequest(
                            style = MediaStyle.PHOTO_STYLE,
                            mediaId = action.styleId,
                            uuid = action.postName!!,
                            postId = action.id
                        )
                        when (val result = profileRepo.deleteMedia(deleteRequest)) {
                            is DataResult.DataResultFailure -> {
                                // error may be null, in which case OnError is built with a null
                                // message.
                                stateHolder.emit(SavePhotoState.OnError(result.error?.message))
                            }
                            is DataResult.DataResultSuccess -> {
                                // A successful delete emits Retry, not Success.
                                stateHolder.emit(SavePhotoState.Retry.INSTANCE)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun toAction(intent: SavePhotoEvent): SavePhotoAction {
        return when (intent) {
            is SavePhotoEvent.ShareOnFeed -> SavePhotoAction.ShareOnFeed(intent.resultModel)
            is SavePhotoEvent.OnSaveAndShare -> SavePhotoAction.SaveAndShare(intent.saveResultModel)
            is SavePhotoEvent.OnDeletePostClick -> SavePhotoAction.DeletePost(
                intent.postName,
                intent.styleId,
                intent.id
            )
        }
    }

    /**
     * Both helpers return the repository flags directly and emit no state.
     */
    fun hasStoragePermission() = localDataRepo.isSyncEnabled()
    fun canSaveLocally() = localDataRepo.isSaveInFeedChecked()
}
