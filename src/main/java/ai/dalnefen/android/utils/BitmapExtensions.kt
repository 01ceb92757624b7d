package ai.dalnefen.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream

/** The picture at [uri], or null when it cannot be read. */
fun loadBitmap(context: Context, uri: Uri): Bitmap? =
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

/** The bitmap as JPEG bytes of the given [quality]; null for no bitmap. */
fun Bitmap?.toBytes(quality: Int = 100): ByteArray? {
    if (this == null) return null
    val out = ByteArrayOutputStream()
    // JPEG keeps no transparency; quality runs from 0 to 100, and even 100 loses some detail.
    compress(Bitmap.CompressFormat.JPEG, quality, out)
    return out.toByteArray()
}
