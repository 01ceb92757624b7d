package ai.dalnefen.android.ui.photo.gallery

import android.content.Context
import mvi.MviIntent

/**
 * What the photo gallery screen asks of [GalleryViewModel]: the phone's images, or the chosen style.
 */
sealed class GalleryIntent : MviIntent {
    /**
     * Carries the context the phone's images are read through.
     */
    class GetGalleryImages(val context: Context) : GalleryIntent()
    class GetImageStyle(val styleId: Int) : GalleryIntent()
}
