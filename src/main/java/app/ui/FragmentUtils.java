package app.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

    /**
     * Makes the toolbar the activity's action bar, with its title, subtitle and navigation icon
     * tinted; the mask bits (2 title, 4 subtitle, 8 icon, 0x10 icon resource, 0x40 action) mark
     * the values left at their defaults.
     */
    public static void setupToolbar(Fragment fragment, Toolbar toolbar, String title, String subtitle,
            NavigationIcon navigationIcon, int iconRes, int tintColor, Function0<Unit> onNavigate, int mask, Object marker) {
        if ((mask & 8) != 0) {
            navigationIcon = NavigationIcon.BACK;
        }
        ((AppCompatActivity) fragment.requireActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
        int icon = navigationIcon == NavigationIcon.MENU ? R.drawable.ic_menu
                : navigationIcon == NavigationIcon.CLOSE ? R.drawable.ic_close
                : navigationIcon == NavigationIcon.BACK ? R.drawable.ic_nav_back : iconRes;
        if (icon != 0) {
            toolbar.setNavigationIcon(icon);
            toolbar.getNavigationIcon().setTint(ActivityUtils.getCompatColor(toolbar.getContext(), tintColor));
        }
        if (onNavigate != null) {
            toolbar.setNavigationOnClickListener(view -> onNavigate.invoke());
        }
    }
}
