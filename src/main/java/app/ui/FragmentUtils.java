package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /**
     * Navigates to a destination or action id; mask bits 2, 4 and 8 leave the arguments, options
     * and extras at their defaults (none).
     */
    public static void navigate$default(NavController navController, int resId, Bundle args, NavOptions navOptions,
            Navigator.Extras extras, int mask, Object marker) {
        navController.navigate(resId, (mask & 2) != 0 ? null : args, (mask & 4) != 0 ? null : navOptions,
                (mask & 8) != 0 ? null : extras);
    }

    /**
     * A toast with the fragment's context; mask bit 2 leaves the length at its default (short).
     */
    public static void showToastMessage$default(Fragment fragment, String message, Integer length, int mask, Object marker) {
        ActivityUtils.showToastMessage(fragment.getContext(), message,
                (mask & 2) != 0 || length == null ? Toast.LENGTH_SHORT : length);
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
