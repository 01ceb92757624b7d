package app.ui

import androidx.annotation.NavigationRes
import androidx.navigation.NavController

/**
 * Sets the graph the first time only: a controller that already has one (the activity started
 * again after another screen) keeps its back stack instead of going back to the start.
 */
fun NavController.setNavigationGraph(@NavigationRes graphResId: Int) {
    try {
        graph
    } catch (e: IllegalStateException) {
        setGraph(graphResId)
    }
}
