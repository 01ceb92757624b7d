@file:JvmName("NavigationUtils")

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
    val action = currentDestination?.getAction(directions.actionId)
    if (action != null || currentDestination == null) {
        navigate(directions, navOptions)
    }
}

/** Java callers' form of [navigateSafe]: mask bit 2 leaves the options at their default (none). */
fun navigateSafe(controller: NavController, directions: NavDirections, navOptions: NavOptions?, mask: Int, marker: Any?) {
    controller.navigateSafe(directions, if (mask and 2 != 0) null else navOptions)
}

/** Follows a direction; mask bit 2 leaves the options at their default (none). */
fun navigate(controller: NavController, directions: NavDirections, navOptions: NavOptions?, mask: Int, marker: Any?) {
    FragmentUtils.navigate(controller, directions, if (mask and 2 != 0) null else navOptions, mask, marker)
}

/** Shows an error message in a dialog; its button runs [action] when one is given. */
fun Fragment.showError(message: String?, action: (() -> Unit)? = null) {
    FragmentUtils.showError(this, message, action)
}

/** Java callers' form of [showError]: mask bit 2 leaves the action at its default (none). */
fun showError(fragment: Fragment, message: String?, action: (() -> Unit)?, mask: Int, marker: Any?) {
    fragment.showError(message, if (mask and 2 != 0) null else action)
}
