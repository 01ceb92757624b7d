package app.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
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

    /**
     * Navigates to a destination; the mask (bit 2: options, bit 3: extras) marks what the caller
     * leaves at its default, null.
     */
    public static void navigate(NavController navController, int destinationId, Bundle args, NavOptions navOptions,
                                Navigator.Extras extras, int mask, Object marker) {
        navController.navigate(destinationId, args, navOptions, extras);
    }

    /**
     * Follows the directions unless the current destination has no such action (a second tap
     * while the screen is leaving); bit 1 of the mask leaves the options at their default.
     */
    public static void navigateSafelyWithDefaults(NavController navController, NavDirections directions,
                                                  NavOptions navOptions, int mask, Object marker) {
        if (navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getAction(directions.getActionId()) != null) {
            navController.navigate(directions, navOptions);
        }
    }

    /**
     * Sets a screen's toolbar: title, subtitle, the navigation icon (a given drawable, else the
     * close or back arrow) in the tint colour, and the action of that icon (by default, up). The
     * mask marks the arguments left at their defaults (bit 1 title, 2 subtitle, 3 icon, 4 icon
     * drawable, 5 tint, 6 action).
     */
    public static void setupToolbar(Fragment fragment, Toolbar toolbar, String title, Integer subtitleRes,
                                    NavigationIcon icon, int iconRes, int tintColorRes, Function0<Unit> backAction,
                                    int mask, Object marker) {
        if (title != null) toolbar.setTitle(title);
        if (subtitleRes != null && subtitleRes != 0) toolbar.setSubtitle(subtitleRes);
        toolbar.setNavigationIcon(iconRes != 0 ? iconRes : R.drawable.ic_nav_back);
        if ((mask & 32) == 0 && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(ContextCompat.getColor(toolbar.getContext(), tintColorRes));
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (backAction != null) backAction.invoke();
            else navigateUp(fragment);
        });
    }
}
