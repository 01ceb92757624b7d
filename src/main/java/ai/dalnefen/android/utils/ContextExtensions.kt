package ai.dalnefen.android.utils

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.annotation.ColorRes
import app.ui.ActivityUtils

/** The colour [colorRes] names; 0 without a context. */
fun Context?.getColorCompat(@ColorRes colorRes: Int): Int = ActivityUtils.getCompatColor(this, colorRes)

/** Keeps the screen on (or lets it sleep again) while the activity shows. */
fun Activity?.keepScreenOn(on: Boolean) {
    // A null activity, or one without a window, is a no-op.
    val window = this?.window ?: return
    if (on) {
        // The flag stays as long as the window, until it is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
