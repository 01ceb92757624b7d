package app.ui;

import android.os.Bundle;
import android.widget.Toast;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;
import ai.dalnefen.android.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation helpers for screens.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Goes up in the fragment's navigation graph; at the graph's start the activity is closed, but
     * at the profile host's start (its home and the home's pages) the host is left in the main graph.
     */
    public static void navigateUp(Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        // The main host is looked up only in the profile graph. The activity must then hold
        // main_nav_host, or the lookup throws.
        if (!navController.navigateUp() && !(navController.getGraph().getId() == R.id.profile_navigation
                && androidx.navigation.Navigation.findNavController(fragment.requireActivity(), R.id.main_nav_host).popBackStack())) {
            fragment.requireActivity().finish();
        }
    }

    /**
     * Navigates to a destination; the mask (bit 2: options, bit 3: extras) marks what the caller
     * leaves at its default, null.
     */
    public static void navigate(NavController navController, int destinationId, Bundle args, NavOptions navOptions,
                                Navigator.Extras extras, int mask, Object marker) {
        // The mask and marker are not read. Null options or extras from the caller are the
        // defaults.
        navController.navigate(destinationId, args, navOptions, extras);
    }

    /**
     * Follows the directions unless the current destination has no such action (a second tap
     * while the screen is leaving); bit 1 of the mask leaves the options at their default.
     */
    public static void navigateSafelyWithDefaults(NavController navController, NavDirections directions,
                                                  NavOptions navOptions, int mask, Object marker) {
        // getAction searches the current destination and then its parent graphs. Null means the
        // directions don't apply from here.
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
        ((AppCompatActivity) fragment.requireActivity()).setSupportActionBar(toolbar);
        // A null title keeps the toolbar's current one.
        if (title != null) toolbar.setTitle(title);
        // Null or 0 leaves the existing subtitle untouched.
        if (subtitleRes != null && subtitleRes != 0) toolbar.setSubtitle(subtitleRes);
        // MENU and CLOSE override iconRes. Otherwise iconRes is used, with 0 meaning the back
        // arrow.
        toolbar.setNavigationIcon(icon == NavigationIcon.MENU ? R.drawable.ic_menu
                : icon == NavigationIcon.CLOSE ? R.drawable.ic_close : iconRes != 0 ? iconRes : R.drawable.ic_nav_back);
        // The tint is skipped when the mask has 32 set. Otherwise tintColorRes must be a colour
        // resource, or getColor throws.
        if ((mask & 32) == 0 && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(ContextCompat.getColor(toolbar.getContext(), tintColorRes));
        }
        toolbar.setNavigationOnClickListener(v -> {
            // A null backAction falls back to navigateUp, so the icon always acts.
            if (backAction != null) backAction.invoke();
            else navigateUp(fragment);
        });
    }

    /** Follows a generated direction (the mask: no options). */
    public static void navigate(NavController navController, NavDirections directions, NavOptions navOptions, int mask, Object marker) {
        // The mask and marker are not read; navOptions passes through as given.
        navController.navigate(directions, navOptions);
    }

    /** A short toast with the message (the mask: the default length). */
    public static void showToast(Fragment fragment, String message, Integer length, int mask, Object marker) {
        // A null length means LENGTH_SHORT. The mask is not read.
        Toast.makeText(fragment.requireContext(), message, length == null ? Toast.LENGTH_SHORT : length).show();
    }

    public static void showToast(Fragment fragment, int messageRes, Integer length, int mask, Object marker) {
        // Resolves the string first, then shows it as the String overload does.
        showToast(fragment, fragment.getString(messageRes), length, mask, marker);
    }

    /** Closes a dialog screen: a dialog is dismissed, a screen of a graph is popped. */
    public static void dismiss(Fragment fragment) {
        // Any DialogFragment is dismissed directly, even one shown by navigation. Other fragments
        // pop their controller's back stack.
        if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismiss();
        else NavHostFragment.findNavController(fragment).popBackStack();
    }

    /**
     * Navigates to a destination or action id; mask bits 2, 4 and 8 leave the arguments, options
     * and extras at their defaults (none).
     */
    public static void navigate$default(NavController navController, int resId, Bundle args, NavOptions navOptions,
            Navigator.Extras extras, int mask, Object marker) {
        // For example, mask 6 (2 | 4) drops args and options but keeps extras.
        navController.navigate(resId, (mask & 2) != 0 ? null : args, (mask & 4) != 0 ? null : navOptions,
                (mask & 8) != 0 ? null : extras);
    }

    /**
     * A toast with the fragment's context; mask bit 2 leaves the length at its default (short).
     */
    public static void showToastMessage$default(Fragment fragment, String message, Integer length, int mask, Object marker) {
        // A set bit 2 or a null length both mean short.
        ActivityUtils.showToastMessage(fragment.getContext(), message,
                (mask & 2) != 0 || length == null ? Toast.LENGTH_SHORT : length);
    }

    public static void navigate(NavController navController, int actionId, Bundle args) {
        // Throws IllegalArgumentException if the id can't be reached from here; navigateSafely
        // logs instead.
        navController.navigate(actionId, args);
    }

    public static void navigate(NavController navController, NavDirections directions) {
        // Also throws if the action is not on the current destination.
        navController.navigate(directions);
    }

    /**
     * Hides the soft keyboard of the fragment's view, if it has one.
     */
    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        // There is no view before onCreateView or after it is destroyed, so there is nothing to
        // hide.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 rather than HIDE_IMPLICIT_ONLY, so a keyboard the user opened explicitly is
            // hidden too.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows a server or form error as a toast.
     */
    public static void showError(Fragment fragment, String message) {
        // 1 is Toast.LENGTH_LONG, so errors stay on screen longer than plain messages.
        ActivityUtils.showToastMessage(fragment.getContext(), message, 1);
    }

    /**
     * A short toast, while the fragment is attached.
     */
    public static void showToastMessage(Fragment fragment, String message) {
        // A detached fragment has no context, so the message is dropped.
        if (fragment.getContext() != null) {
            ActivityUtils.showToastMessage(fragment.getContext(), message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * An error message whose button runs the given action.
     */
    public static void showError(Fragment fragment, String message, Function0<Unit> action) {
        // requireContext() throws if the fragment is detached.
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, (dialog, which) -> {
                    // A null action only closes the dialog.
                    if (action != null) action.invoke();
                })
                .show();
    }
}
