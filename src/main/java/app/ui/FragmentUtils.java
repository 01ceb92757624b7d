package app.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation helpers for screens.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Goes up in the fragment's navigation graph; at the graph's start the activity is closed.
     */
    public static void navigateUp(Fragment fragment) {
        if (!NavHostFragment.findNavController(fragment).navigateUp()) {
            fragment.requireActivity().finish();
        }
    }
}
