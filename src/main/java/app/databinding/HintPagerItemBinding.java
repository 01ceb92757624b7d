/*
 * Abstract data binding for item_hint_pager that holds the title view and the binding of the
 * included hints list. Callers reach the list's views through hintItem.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * One page of the hints pager (item_hint_pager): a title over the included hints list
 * (hints_recycler_view). TitleHintsBinding fills it.
 */
public abstract class HintPagerItemBinding extends ViewDataBinding {
    /**
     * The included layout is exposed as its own binding, ListBinding, rather than as a raw view.
     */
    public final ListBinding hintItem;
    public final MaterialTextView titleText;

    protected HintPagerItemBinding(Object bindingComponent, View root, int localFieldCount, ListBinding hintItem,
                                   MaterialTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.hintItem = hintItem;
        this.titleText = titleText;
    }

    /**
     * inflateInternal with the default component picks the implementation registered for
     * item_hint_pager.
     */
    public static HintPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hint_pager, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
