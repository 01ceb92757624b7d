/*
 * Abstract data binding for fragment_hints_pager_parent that stores the tab row and the
 * ViewPager2. This class only holds the two fields; keeping the tabs and pages in step is left to
 * the code that uses them.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The hints pager screen (fragment_hints_pager_parent): the pages and the tabs kept in step with
 * them. HintsPagerBindingImpl fills it.
 */
public abstract class HintsPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected HintsPagerBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout,
                                ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root itself.
     */
    public static HintsPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hints_pager_parent, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
