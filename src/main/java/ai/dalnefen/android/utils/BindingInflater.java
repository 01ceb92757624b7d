package ai.dalnefen.android.utils;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.FragmentUtils;
import kotlin.jvm.functions.Function0;

/**
 * Fragment helpers for data-binding layouts and their toolbars.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * Inflates the layout through DataBindingUtil; with withLifecycle the binding follows the
     * fragment's view lifecycle.
     */
    public static ViewDataBinding inflate(Fragment fragment, int layoutId, LayoutInflater inflater, ViewGroup container,
                                          boolean attachToParent, boolean withLifecycle) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, attachToParent);
        if (withLifecycle) {
            binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
        }
        return binding;
    }

    /**
     * Sets the toolbar's title (text, else resource), its navigation icon tinted with the colour,
     * and a back action (the given one, else navigating up).
     */
    public static void setupToolbar(Fragment fragment, MaterialToolbar toolbar, String title, int titleRes,
                                    Function0<?> onBack, boolean showMenu, int navigationIcon, int navigationIconColor) {
        if (title != null) {
            toolbar.setTitle(title);
        } else if (titleRes != 0) {
            toolbar.setTitle(titleRes);
        }
        if (navigationIcon != 0) {
            toolbar.setNavigationIcon(navigationIcon);
            if (navigationIconColor != 0 && toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setTintList(ColorStateList.valueOf(ContextCompat.getColor(toolbar.getContext(), navigationIconColor)));
            }
            toolbar.setNavigationOnClickListener(v -> {
                if (onBack != null) {
                    onBack.invoke();
                } else {
                    FragmentUtils.navigateUp(fragment);
                }
            });
        }
        if (!showMenu) {
            toolbar.getMenu().clear();
        }
    }

    /**
     * Bits of the mask leave the title (2), title resource (4), back action (8), menu flag (16),
     * icon (32) and icon colour (64) at their defaults.
     */
    public static void setupToolbar$default(Fragment fragment, MaterialToolbar toolbar, String title, int titleRes,
                                            Function0<?> onBack, boolean showMenu, int navigationIcon,
                                            int navigationIconColor, int mask, Object marker) {
        setupToolbar(fragment, toolbar, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? 0 : titleRes,
                (mask & 8) != 0 ? null : onBack, (mask & 16) != 0 ? false : showMenu,
                (mask & 32) != 0 ? 0 : navigationIcon, (mask & 64) != 0 ? 0 : navigationIconColor);
    }
}
