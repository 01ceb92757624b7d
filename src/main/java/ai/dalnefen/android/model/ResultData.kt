package ai.dalnefen.android.model

import android.graphics.Bitmap

/**
 * One converted picture of the older editor: the original's and the styled picture's paths, and the
 * styled bitmap once it is loaded.
 */
class ResultData(
    val originalPath: String? = null,
    val pathByStyle: String? = null
) {
    /**
     * Null until the styled picture is loaded; HintRepository.isLoaded checks it.
     */
    var bmp: Bitmap? = null
}
