package ai.dalnefen.android.utils;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation helpers of the older screens.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    /**
     * Goes back to the start screen of the fragment's navigation graph.
     */
    public static void openDefaultScreen(Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }
}
