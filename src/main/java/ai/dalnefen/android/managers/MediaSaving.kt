package ai.dalnefen.android.managers

import android.app.Activity
import android.graphics.Bitmap
import app.share.MediaFiles
import app.share.SaveCallback
import app.share.shareBitmap
import java.io.File
import java.io.IOException

/**
 * Saves the picture as [fileName] in the phone's pictures, in the folder [folderName]; true once it
 * is written.
 */
fun save(activity: Activity?, bitmap: Bitmap, fileName: String, folderName: String): Boolean {
    val context = activity ?: return false
    var saved = false
    // The result is true only if onSaved runs before saveAsFile returns.
    MediaFiles.saveAsFile(bitmap, context, folderName, fileName, object : SaveCallback {
        override fun onSaved(file: File) {
            saved = true
        }

        // A write error is not passed on; the function returns false.
        override fun onFailed(ex: IOException) {
        }
    }, 100)
    return saved
}

/**
 * Shares the picture with the app the user picks (the picture goes to the phone's pictures first,
 * under the name the picture store gives it); false without an activity.
 */
@Suppress("UNUSED_PARAMETER")
fun share(activity: Activity?, bitmap: Bitmap, fileName: String): Boolean {
    if (activity == null) return false
    // fileName goes unused; the shared picture is named by the picture store.
    activity.shareBitmap(bitmap)
    return true
}
