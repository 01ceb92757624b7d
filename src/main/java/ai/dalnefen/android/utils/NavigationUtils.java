package ai.dalnefen.android.utils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import ai.dalnefen.android.R;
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
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }

    /**
     * Shows the message with a retry action that runs the given one.
     */
    public static void showRetryMessage(Fragment fragment, int messageRes, Function0<?> retry) {
        View view = fragment.getView();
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
}
