package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

private const val INSTAGRAM_PACKAGE = "com.instagram.android"
private const val SNAPCHAT_PACKAGE = "com.snapchat.android"

/**
 * Shares a picture with the app the user picks: the bitmap is put in the phone's pictures, and
 * its content uri is sent.
 */
fun Activity?.shareBitmap(bitmap: Bitmap) {
    // With no activity, nothing is saved or shared.
    val activity = this ?: return
    // insertImage adds a copy to the media store and returns its uri as a string. On failure it
    // returns null, and nothing is shared.
    val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "shared_picture", null) ?: return
    activity.startActivity(Intent.createChooser(imageIntent(Uri.parse(path)), null))
}

/** Shares the picture at [uri] to Instagram, or with any app when Instagram is not installed. */
fun Activity?.shareToInstagram(uri: Uri) = this?.shareImageTo(uri, INSTAGRAM_PACKAGE)

/** Shares the picture at [uri] to Snapchat, or with any app when Snapchat is not installed. */
fun Activity?.shareToSnapchat(uri: Uri) = this?.shareImageTo(uri, SNAPCHAT_PACKAGE)

private fun imageIntent(uri: Uri) = Intent(Intent.ACTION_SEND)
    .setType("image/*")
    .putExtra(Intent.EXTRA_STREAM, uri)
    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

private fun Activity.shareImageTo(uri: Uri, packageName: String) {
    try {
        startActivity(imageIntent(uri).setPackage(packageName))
    } catch (e: ActivityNotFoundException) {
        // A fresh intent without the package restriction, so any app in the chooser can take it.
        startActivity(Intent.createChooser(imageIntent(uri), null))
    }
}
