package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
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

    public static void navigate(NavController navController, int actionId, Bundle args) {
        navController.navigate(actionId, args);
    }

    public static void navigate(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }

    /**
     * Hides the soft keyboard of the fragment's view, if it has one.
     */
    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows a server or form error as a toast.
     */
    public static void showError(Fragment fragment, String message) {
        ActivityUtils.showToastMessage(fragment.getContext(), message, 1);
    }
}
