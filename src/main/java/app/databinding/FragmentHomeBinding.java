/*
 * Holds the home screen's pager, tab strip, toolbar and two plain views, and inflates
 * fragment_home_new through the data binding library. A concrete subclass supplies the views to
 * the constructor, and the three-argument inflate uses the library's default binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final View divider;
    public final ViewPager2 homePager;
    public final TabLayout homeTabLayout;
    public final View revealView;
    public final MaterialToolbar toolbar;

    /**
     * Subclasses pass views by position, so swapping two arguments of the same type, such as
     * divider and revealView (both View), would still compile but store the wrong views.
     */
    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout, View divider, ViewPager2 homePager, TabLayout homeTabLayout, View revealView
        , MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.homePager = homePager;
        this.homeTabLayout = homeTabLayout;
        this.revealView = revealView;
        this.toolbar = toolbar;
    }
    /**
     * The cast relies on the library creating a binding of this type, or a subclass of it, for
     * fragment_home_new.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
    }
}
