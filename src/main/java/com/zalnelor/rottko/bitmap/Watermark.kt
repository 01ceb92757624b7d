package com.zalnelor.rottko.bitmap

import ai.dalnefen.android.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri

/**
 * A copy of the picture (picked from [source]) with the app's name written in its lower right
 * corner.
 */
fun Bitmap.watermark(context: Context, source: Uri): Bitmap {
    // Works on a mutable copy; the receiver stays unchanged.
    val marked = copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 200
        // Text is a twentieth of the width and the margin a fortieth: 1080 px wide gives 54 px
        // text and a 27 px margin.
        textSize = marked.width / 20f
        textAlign = Paint.Align.RIGHT
        setShadowLayer(2f, 1f, 1f, Color.BLACK)
    }
    val margin = marked.width / 40f
    Canvas(marked).drawText(context.getString(R.string.app_name), marked.width - margin, marked.height - margin, paint)
    return marked
}
