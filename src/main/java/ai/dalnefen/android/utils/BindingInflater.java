package ai.dalnefen.android.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Binding helpers of the older screens.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * Inflates a fragment's data-bound layout; with setLifecycleOwner its LiveData bindings follow
     * the fragment's view. The mask (bit 8: attachToParent, bit 16: setLifecycleOwner) marks the
     * arguments left at their defaults, false and true.
     */
    public static <T extends ViewDataBinding> T inflate(Fragment fragment, int layoutId, LayoutInflater inflater,
            ViewGroup container, boolean attachToParent, boolean setLifecycleOwner, int mask, Object marker) {
        if ((mask & 8) != 0) attachToParent = false;
        if ((mask & 16) != 0) setLifecycleOwner = true;
        T binding = DataBindingUtil.inflate(inflater, layoutId, container, attachToParent);
        if (setLifecycleOwner) binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
        return binding;
    }
}
