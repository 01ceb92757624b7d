/*
 * Backs the gallery screen: intents become actions that either load device images or look up a
 * style by id, and each result is written to the state holder as a PhotoGalleryEvent. The holder
 * starts with the use case's default buttons, and clearState replaces whatever event is held with
 * null.
 */
package ai.dalnefen.android.ui.photo.gallery

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.photo.gallery.PhotoGalleryEvent
import app.repository.PhotoFeedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.ImagesUseCase

@HiltViewModel
class GalleryViewModel @Inject constructor(
    _galleryUseCase: ImagesUseCase,
    private val stylesRepository: PhotoFeedRepository,
) : BaseMviViewModel<GalleryIntent, GalleryViewAction, PhotoGalleryEvent>() {

    private val useCase: ImagesUseCase = _galleryUseCase

    /**
     * Seeds the state at construction, so the screen has the default buttons before any load runs.
     */
    init {
        stateHolder.value = PhotoGalleryEvent.OnData(
            _galleryUseCase.defaultButtons(),
        )
    }

    private suspend fun loadImages(context: Context) {
        // The order is Loading, then OnData with the loaded images, then Idle; only the use case
        // call is moved to the IO dispatcher.
        stateHolder.value = PhotoGalleryEvent.Loading.INSTANCE
        val images = withContext(Dispatchers.IO) { useCase.loadImages(context) }
        stateHolder.value = PhotoGalleryEvent.OnData(images)
        stateHolder.value = PhotoGalleryEvent.Idle.INSTANCE
    }

    fun clearState() {
        stateHolder.value = null
    }

    override fun handleAction(action: GalleryViewAction) {
        // loadImages runs the image load on a background dispatcher and publishes results on the
        // main thread.
        viewModelScope.launch {
            when (action) {
                is GalleryViewAction.FetchAllGalleryImages -> {
                    loadImages(action.context)
                }
                is GalleryViewAction.GetImageStyle -> {
                    // A style id with no match in the repository publishes nothing and leaves the
                    // current state as it is.
                    stylesRepository.getStyle(action.styleId)?.let {
                        stateHolder.value = PhotoGalleryEvent.OnStyleResult(it)
                    }
                }
            }
        }
    }

    override fun toAction(intent: GalleryIntent): GalleryViewAction {
        return when (intent) {
            is GalleryIntent.GetGalleryImages -> {
                GalleryViewAction.FetchAllGalleryImages(intent.context)
            }
            is GalleryIntent.GetImageStyle -> {
                GalleryViewAction.GetImageStyle(intent.styleId)
            }
        }
    }
}
