package app.ui

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates to a destination or action of the current graph. One that can't be reached from the
 * current destination (a second tap after the first already navigated, an intent extra that
 * names a screen of another graph) is logged and ignored instead of crashing the app.
 */
fun NavController.navigateSafely(@IdRes resId: Int, args: Bundle? = null) {
    try {
        // Both unknown destination ids and actions missing from the current destination throw
        // IllegalArgumentException.
        navigate(resId, args)
    } catch (e: IllegalArgumentException) {
        // Other exception types still propagate.
        Log.w("Navigation", "Can't navigate to ${e.message}")
    }
}
