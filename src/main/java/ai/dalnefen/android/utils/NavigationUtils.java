package ai.dalnefen.android.utils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import ai.dalnefen.android.R;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        // With inclusive false, the start destination itself stays on the stack. If it is not on
        // the back stack, nothing is popped.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }

    /**
     * Shows the message with a retry action that runs the given one.
     */
    public static void showRetryMessage(Fragment fragment, int messageRes, Function0<?> retry) {
        View view = fragment.getView();
        // Without a view, before onCreateView or after onDestroyView, there is nothing to anchor
        // the snackbar, so nothing shows.
        if (view == null) {
            return;
        }
        Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, v -> retry.invoke())
                .show();
    }

    /**
     * Ends the screen's loading state: its view takes input again.
     */
    public static void hideProgress(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            ViewUtils.setLoading(view, false);
        }
    }

    /** Follows a direction; mask bit 2 leaves the options at their default (none). */
    public static void navigate(NavController controller, NavDirections directions, NavOptions navOptions, int mask, Object marker) {
        // For example, mask 2 or 3 drops navOptions, while mask 0 or 1 keeps them. The marker is
        // never read.
        controller.navigate(directions, (mask & 2) != 0 ? null : navOptions);
    }

    /** Follows a direction unless the current screen has no such action; mask bit 2: no options. */
    public static void navigateSafe(NavController controller, NavDirections directions, NavOptions navOptions, int mask, Object marker) {
        // This uses the same mask rule as navigate, but ignores a direction that the current
        // destination has no action for.
        NavigationExtensionsKt.navigateSafe(controller, directions, (mask & 2) != 0 ? null : navOptions);
    }

    /** Shows an error message in a dialog; mask bit 2 leaves the button's action at none. */
    public static void showError(Fragment fragment, String message, Function0<Unit> action, int mask, Object marker) {
        // The marker is never read. Bit 2 alone decides whether the action is passed on.
        NavigationExtensionsKt.showError(fragment, message, (mask & 2) != 0 ? null : action);
    }
}
