package app.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import ai.dalnefen.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

    public static void navigate(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }

    /**
     * A short toast, while the fragment is attached.
     */
    public static void showToastMessage(Fragment fragment, String message) {
        if (fragment.getContext() != null) {
            ActivityUtils.showToastMessage(fragment.getContext(), message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * An error message whose button runs the given action.
     */
    public static void showError(Fragment fragment, String message, Function0<Unit> action) {
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, (dialog, which) -> action.invoke())
                .show();
    }
}
