package app.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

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

    /**
     * Sets up a screen's own toolbar: title, subtitle, menu, and a navigation icon in the given
     * colour that runs onBack, or goes up where there is none. The mask marks the arguments left
     * at their defaults (no title, subtitle or menu, the back icon).
     */
    public static void setupToolbar(Fragment fragment, Toolbar toolbar, String title, Integer subtitleRes,
                                    NavigationIcon icon, int menuRes, int colorRes, Function0<?> onBack, int mask, Object marker) {
        if (title != null) toolbar.setTitle(title);
        if (subtitleRes != null) toolbar.setSubtitle(subtitleRes);
        if (menuRes != 0) toolbar.inflateMenu(menuRes);
        if (icon == NavigationIcon.CLOSE) toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        else if (icon != NavigationIcon.CUSTOM) toolbar.setNavigationIcon(ai.dalnefen.android.R.drawable.ic_nav_back);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(ActivityUtils.getCompatColor(fragment.requireContext(), colorRes));
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (onBack != null) onBack.invoke();
            else navigateUp(fragment);
        });
    }

    /** Navigates to a destination of the graph with its arguments (the mask: no options or extras). */
    public static void navigate(NavController navController, int destinationId, Bundle args, NavOptions navOptions,
                                Navigator.Extras extras, int mask, Object marker) {
        navController.navigate(destinationId, args, navOptions, extras);
    }

    /** Follows a generated direction (the mask: no options). */
    public static void navigate(NavController navController, NavDirections directions, NavOptions navOptions, int mask, Object marker) {
        navController.navigate(directions, navOptions);
    }

    /** A short toast with the message (the mask: the default length). */
    public static void showToast(Fragment fragment, String message, Integer length, int mask, Object marker) {
        Toast.makeText(fragment.requireContext(), message, length == null ? Toast.LENGTH_SHORT : length).show();
    }

    public static void showToast(Fragment fragment, int messageRes, Integer length, int mask, Object marker) {
        showToast(fragment, fragment.getString(messageRes), length, mask, marker);
    }

    /** Closes a dialog screen: a dialog is dismissed, a screen of a graph is popped. */
    public static void dismiss(Fragment fragment) {
        if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismiss();
        else NavHostFragment.findNavController(fragment).popBackStack();
    }
}
