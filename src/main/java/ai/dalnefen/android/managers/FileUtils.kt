package ai.dalnefen.android.managers

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import app.share.MediaFiles
import java.io.File

/**
 * Files of the older face scan's recordings.
 */
object FileUtils {

    /** A file named [fileName] in the public Movies folder [folderName]. */
    fun getOutputFile(context: Context, folderName: String, fileName: String): File {
        val dir = MediaFiles.getOrCreatePublicFolder(context, Environment.DIRECTORY_MOVIES, folderName)
        return File(dir, fileName)
    }

    /** The length of the video in [file], in milliseconds; 0 when it cannot be read. */
    fun getDuration(file: File?, context: Context): Long {
        // A missing or null file returns 0 before any retriever is made, so nothing needs
        // releasing.
        if (file == null || !file.exists()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, android.net.Uri.fromFile(file))
            // A missing or non-numeric duration also reads as 0.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: RuntimeException) {
            0
        } finally {
            // Released on every path, including after a failed setDataSource.
            retriever.release()
        }
    }
}
