package ai.dalnefen.android.repository

import ai.dalnefen.android.model.ArtStyle
import ai.dalnefen.android.model.ResultData
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * The older editor's state: the picture being edited (as encoded bytes), the chosen style and the
 * results converted so far, one per style.
 */
class HintRepository {

    private var imageBytes: ByteArray? = null

    private var flagSet = false

    private var videoMode = false

    var currentStyle: ArtStyle = ArtStyle.getDefault()
        private set

    val selectedStyle: ArtStyle
        get() = currentStyle

    /**
     * A map keyed by style, so a style converted twice keeps only its latest result.
     */
    val results: MutableMap<ArtStyle, ResultData> = HashMap()

    fun clearImage() {
        imageBytes = null
    }

    /**
     * The picture is kept; clearImage drops it separately.
     */
    fun reset() {
        currentStyle = ArtStyle.getDefault()
        results.clear()
    }

    fun saveEncodedImage(bytes: ByteArray) {
        imageBytes = bytes
    }

    fun setStyle(style: ArtStyle) {
        currentStyle = style
    }

    fun setFlag(flag: Boolean) {
        flagSet = flag
    }

    fun isFlagSet(): Boolean = flagSet

    fun setVideoMode(flag: Boolean) {
        videoMode = flag
    }

    /**
     * Decodes anew on each call; null with no picture or with bytes that don't decode.
     */
    fun getBitmap(): Bitmap? = imageBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    fun isReady(): Boolean = imageBytes != null

    /**
     * Also false while the style's result exists but its bitmap is not loaded yet.
     */
    fun isLoaded(): Boolean = results[currentStyle]?.bmp != null

    // A picture is waiting for its conversion to the chosen style.
    fun isProcessing(): Boolean = isReady() && currentStyle != ArtStyle.ORIGINAL && results[currentStyle] == null

    private var onboardingShown = false

    fun isOnboardingShown(): Boolean = onboardingShown

    fun setOnboardingShown(shown: Boolean) {
        onboardingShown = shown
    }
}
