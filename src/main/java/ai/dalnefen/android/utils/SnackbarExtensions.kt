package ai.dalnefen.android.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message in a snackbar over the activity's content, or as a toast where the context is
 * not an activity. A null context or message shows nothing.
 */
fun Context?.showSnackbar(message: String?, duration: Int = Snackbar.LENGTH_SHORT) {
    if (this == null || message == null) return
    // Only an activity has a content view to anchor a snackbar. Other contexts, such as the
    // application, fall back to a toast.
    val content = (this as? Activity)?.findViewById<android.view.View>(android.R.id.content)
    if (content != null) {
        Snackbar.make(content, message, duration).show()
    } else {
        // Toasts have only two lengths. LENGTH_LONG maps to long; every other duration,
        // LENGTH_INDEFINITE included, maps to short.
        Toast.makeText(this, message, if (duration == Snackbar.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

fun Context?.showSnackbarRes(@StringRes messageRes: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    // Because of the safe call, a null context shows nothing and no string is looked up.
    this?.showSnackbar(getString(messageRes), duration)
}
