package ai.dalnefen.android.ui.video.view

import java.io.File

/**
 * The steps of a video download the viewer shows.
 */
sealed class DownloadState {
    data class Downloading(val message: String) : DownloadState()

    data class Progress(val progress: Int) : DownloadState()

    data class Downloaded(val file: File) : DownloadState()

    /**
     * Carries nothing; one shared instance marks the download's end.
     */
    object Complete : DownloadState()
}
