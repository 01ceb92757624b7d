package ai.dalnefen.android.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.FragmentUtils

/**
 * Follows a direction unless the current destination has no such action (a second tap while the
 * first navigation runs), which is ignored.
 */
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) {
    // The direction and the options, null included, go on to FragmentUtils as the caller gave
    // them.
    FragmentUtils.navigateSafelyWithDefaults(this, directions, navOptions, 0, null)
}

/** Shows an error message in a dialog; its button runs [action] when one is given. */
fun Fragment.showError(message: String?, action: (() -> Unit)? = null) {
    // A null action reaches FragmentUtils as null, so the dialog's button has no action.
    FragmentUtils.showError(this, message, action)
}

