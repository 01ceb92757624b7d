package ai.dalnefen.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * The picture held as encoded bytes, or null when there are none or they are no picture.
 */
fun decodeBitmap(bytes: ByteArray?): Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
