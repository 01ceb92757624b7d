package ai.dalnefen.android.ui.photo.gallery

import android.content.Context
import mvi.MviAction

/**
 * The actions [GalleryViewModel] maps its [GalleryIntent]s to.
 */
sealed class GalleryViewAction : MviAction {
    /**
     * One to one with GalleryIntent: each intent maps to the action with the same data.
     */
    class FetchAllGalleryImages(val context: Context) : GalleryViewAction()
    class GetImageStyle(val styleId: Int) : GalleryViewAction()
}
