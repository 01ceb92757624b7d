package ai.dalnefen.android.utils;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.FragmentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fragment helpers of the older screens: inflating a data-bound layout, setting up a toolbar,
 * navigating and showing error dialogs. The "$default" forms take a mask whose set bits stand for
 * the arguments left at their defaults.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    public static <T extends ViewDataBinding> T inflate(Fragment fragment, int layoutId, LayoutInflater inflater,
                                                         ViewGroup container, boolean attachToParent,
                                                         boolean setLifecycleOwner) {
        // DataBindingUtil picks the binding class from the layout; T is not checked, so asking for
        // the wrong type fails only where the result is used.
        T binding = DataBindingUtil.inflate(inflater, layoutId, container, attachToParent);
        if (setLifecycleOwner) {
            // getViewLifecycleOwner throws while the fragment has no view, so with this flag set
            // call from onCreateView onward.
            binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
        }
        return binding;
    }

    // The fragment is the receiver and takes no bit: bit 2 leaves the inflater to the fragment's,
    // 4 the container null, 8 attach false, 16 the lifecycle owner set.
    public static <T extends ViewDataBinding> T inflate(Fragment fragment, int layoutId, LayoutInflater inflater,
                                                         ViewGroup container, boolean attachToParent,
                                                         boolean setLifecycleOwner, int mask, Object marker) {
        // Masks start at bit 2 because bit 1 would be the fragment, which is always given.
        // Example: mask 20 (4 + 16) inflates with no container and with the lifecycle owner set.
        if ((mask & 2) != 0) inflater = fragment.getLayoutInflater();
        if ((mask & 4) != 0) container = null;
        if ((mask & 8) != 0) attachToParent = false;
        if ((mask & 16) != 0) setLifecycleOwner = true;
        return inflate(fragment, layoutId, inflater, container, attachToParent, setLifecycleOwner);
    }

    public static <T extends ViewDataBinding> T inflate$default(Fragment fragment, int layoutId, LayoutInflater inflater,
                                                                 ViewGroup container, boolean attachToParent,
                                                                 boolean setLifecycleOwner, int mask, Object marker) {
        // Only forwards, so both mask forms always agree.
        return inflate(fragment, layoutId, inflater, container, attachToParent, setLifecycleOwner, mask, marker);
    }

    /**
     * Makes the toolbar the activity's action bar; a title given as text wins over one given as a
     * resource, and a zero resource leaves the title as it is. The navigation icon (when given) takes
     * the colour (when given), and a tap on it runs the action, by default up.
     */
    public static void setupToolbar(Fragment fragment, Toolbar toolbar, String title, @StringRes int titleRes,
                                    Function0<Unit> navigationAction, boolean showTitle, int navigationIconRes,
                                    int navigationColorRes) {
        FragmentActivity activity = fragment.requireActivity();
        // Without an AppCompatActivity the toolbar is not made the action bar, but the title, icon
        // and click below still apply.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
            if (((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(showTitle);
            }
        }
        if (title != null) {
            toolbar.setTitle(title);
        } else if (titleRes != 0) {
            toolbar.setTitle(titleRes);
        }
        if (navigationIconRes != 0) {
            toolbar.setNavigationIcon(navigationIconRes);
        }
        // Checked after the icon is set, so the colour tints the new icon or the layout's own;
        // with no icon at all the colour is skipped.
        if (navigationColorRes != 0 && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(ContextCompat.getColor(toolbar.getContext(), navigationColorRes));
        }
        // The listener is always replaced, so any earlier click handler on this toolbar is lost.
        toolbar.setNavigationOnClickListener(view -> {
            if (navigationAction != null) {
                navigationAction.invoke();
            } else {
                NavHostFragment.findNavController(fragment).navigateUp();
            }
        });
    }

    // The fragment is the receiver and takes no bit: bit 2 title null, 4 title resource 0, 8 no
    // navigation action (up), 16 title shown, 32 no navigation icon, 64 no navigation colour.
    public static void setupToolbar$default(Fragment fragment, Toolbar toolbar, String title, int titleRes,
                                            Function0<Unit> navigationAction, boolean showTitle, int navigationIconRes,
                                            int navigationColorRes, int mask, Object marker) {
        // Example: mask 42 (2 + 8 + 32) means no title text, up navigation and no new icon; every
        // other value is taken as passed.
        if ((mask & 2) != 0) title = null;
        if ((mask & 4) != 0) titleRes = 0;
        if ((mask & 8) != 0) navigationAction = null;
        if ((mask & 16) != 0) showTitle = true;
        if ((mask & 32) != 0) navigationIconRes = 0;
        if ((mask & 64) != 0) navigationColorRes = 0;
        setupToolbar(fragment, toolbar, title, titleRes, navigationAction, showTitle, navigationIconRes, navigationColorRes);
    }

    /**
     * Navigates only when the current destination holds the action, so a double tap does not
     * navigate twice.
     */
    public static void navigate(NavController controller, NavDirections directions, NavOptions options) {
        FragmentUtils.navigateSafelyWithDefaults(controller, directions, options, 0, null);
    }

    // The controller is the receiver and takes no bit: bit 2 leaves the navigation options null.
    public static void navigate$default(NavController controller, NavDirections directions, NavOptions options,
                                        int mask, Object marker) {
        if ((mask & 2) != 0) options = null;
        navigate(controller, directions, options);
    }

    /**
     * Shows the message (a string resource) in a dialog; closing it runs onClose. A null or zero
     * message shows the general error text.
     */
    public static void showErrorDialog(Fragment fragment, Integer messageRes, Function0<Unit> onClose) {
        // A fragment no longer added has no context for a dialog, so nothing shows and onClose
        // never runs.
        if (!fragment.isAdded()) return;
        int message = messageRes == null || messageRes == 0
                ? R.string.something_went_wrong_please_try_again : messageRes;
        // OK only dismisses; onClose hangs on the dismiss listener, so back and outside taps run
        // it too.
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (onClose != null) onClose.invoke();
                })
                .show();
    }
}
