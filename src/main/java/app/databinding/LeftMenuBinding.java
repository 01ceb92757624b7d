package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** Binding of activity_left_menu: the toolbar above the left menu's nav host (left_menu_nav_host). */
public abstract class LeftMenuBinding extends ViewDataBinding {

    public final MaterialToolbar toolbar;

    /**
     * Holds only the toolbar. The nav host is mapped in slot 2 by the implementation, but no field
     * keeps it.
     */
    protected LeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
