package ai.dalnefen.android.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The view as it is drawn now, at its laid-out size.
 */
fun View.toBitmap(): Bitmap {
    // A view not yet laid out has a width or height of 0, which createBitmap rejects, so it is
    // drawn into a bitmap of at least 1 by 1 pixel.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Goes back to the previous screen of the fragment's navigation graph.
 */
fun Fragment.navigateBack() {
    // navigateUp does nothing when there is no screen to go up to.
    NavHostFragment.findNavController(this).navigateUp()
}

/**
 * The date and time as a file-name part, such as 20240131_235959.
 */
fun Date.dateString(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(this)
