/*
 * Abstract data-binding class for fragment_left_menu that holds its single RecyclerView. inflate
 * delegates to inflateInternal with the default component, which creates the implementation
 * registered for this layout.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_left_menu: the list of the left menu's rows. FragmentLeftMenuBindingImpl
 * fills it.
 */
public abstract class FragmentLeftMenuBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * localFieldCount arrives as 0 from the implementation, because nothing observable is bound.
     */
    protected FragmentLeftMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentLeftMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_left_menu, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
