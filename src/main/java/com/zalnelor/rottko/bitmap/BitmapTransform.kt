package com.zalnelor.rottko.bitmap

import android.graphics.Bitmap

/**
 * The picture as a software ARGB_8888 bitmap that a canvas can draw and read.
 */
fun Bitmap.transform(): Bitmap = if (config == Bitmap.Config.ARGB_8888 && isMutable) this else copy(Bitmap.Config.ARGB_8888, true)
