package app.usecase.result

import ai.dalnefen.android.ui.model.video.ConvertedVideoViewData

/**
 * Outcome of a video upload: the converted videos and the server's message on success, or the
 * error message on failure.
 */
data class ConvertVideoResult(
    val videos: List<ConvertedVideoViewData> = emptyList(),
    val error: String? = null,
    val showSuccessDialog: String? = null
) {
    /**
     * Success means only that no error was set; an empty video list still counts as success.
     */
    val success: Boolean get() = error == null

    /**
     * A blank message counts as none.
     */
    val hasMessage: Boolean get() = !showSuccessDialog.isNullOrBlank()

    /**
     * The error on failure, else the server's message.
     */
    val message: String? get() = error ?: showSuccessDialog

    val data: List<ConvertedVideoViewData> get() = videos
}
