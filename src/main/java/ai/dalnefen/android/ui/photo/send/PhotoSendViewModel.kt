/*
 * Runs photo conversion for the send screen. A Convert intent passes the file and style id to the
 * conversion use case, which publishes Success with the photos or OnError with the result's error.
 * An Initial intent only clears the use case.
 */
package ai.dalnefen.android.ui.photo.send

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import photosend.PhotoSendAction
import photosend.PhotoSendIntent
import photosend.PhotoSendState
import usecase.ConvertPhotoUseCase

@HiltViewModel
class PhotoSendViewModel @Inject internal constructor(
    private val useCase: ConvertPhotoUseCase,
) : BaseMviViewModel<PhotoSendIntent, PhotoSendAction, PhotoSendState>() {

    override fun handleAction(action: PhotoSendAction) {
        // Set synchronously for every action before the coroutine starts; for Initial it is the
        // only state published.
        stateHolder.value = PhotoSendState.Idle.instance
        viewModelScope.launch {
            when (action) {
                is PhotoSendAction.Convert -> {
                    val result = useCase.convertPhoto(action.file, action.styleId)
                    // Success needs photos without error; any other result is reported as OnError
                    // with a null second argument.
                    if (result.hasPhotosWithoutError()) {
                        // Both branches post Initial before their outcome state.
                        stateHolder.postValue(PhotoSendState.Initial.instance)
                        stateHolder.postValue(PhotoSendState.Success(result.photos))
                    } else {
                        stateHolder.postValue(PhotoSendState.Initial.instance)
                        stateHolder.postValue(PhotoSendState.OnError(result.error, null))
                    }
                }

                is PhotoSendAction.Initial -> {
                    useCase.clear()
                }
            }
        }
    }

    override fun toAction(intent: PhotoSendIntent): PhotoSendAction {
        return when (intent) {
            is PhotoSendIntent.Convert -> {
                PhotoSendAction.Convert(intent.file, intent.styleId)
            }

            is PhotoSendIntent.Initial -> {
                PhotoSendAction.Initial.instance
            }
        }
    }

}
