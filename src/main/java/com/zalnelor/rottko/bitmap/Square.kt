package com.zalnelor.rottko.bitmap

import android.graphics.Bitmap

/** The largest centred square of the picture. */
fun Bitmap.square(): Bitmap {
    val side = minOf(width, height)
    // A 1200×800 picture gives 800×800 starting at x 200, y 0.
    return Bitmap.createBitmap(this, (width - side) / 2, (height - side) / 2, side, side)
}
