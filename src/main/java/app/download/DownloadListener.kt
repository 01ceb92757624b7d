package app.download

import java.io.File

/**
 * Progress and outcome of a file download: onStart, then onProgress in percent, then either
 * onComplete with the saved file or onError with a message.
 */
interface DownloadListener {
    fun onStart()

    fun onProgress(percent: Int)

    fun onComplete(file: File)

    /**
     * Ends a failed download in place of onComplete, so no file is given.
     */
    fun onError(message: String)
}
