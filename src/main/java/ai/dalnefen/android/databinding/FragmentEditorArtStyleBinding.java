/*
 * Declares the fields of the art-style list layout's binding, which holds its single RecyclerView.
 * The static inflate leaves view creation and slot mapping to the data binding library's
 * inflateInternal, using the default component.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The older editor's style list (fragment_editor_art_style). FragmentEditorArtStyleBindingImpl fills it.
 */
public abstract class FragmentEditorArtStyleBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Stores the list view that the concrete binding found; localFieldCount goes straight to the
     * base class.
     */
    protected FragmentEditorArtStyleBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentEditorArtStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_editor_art_style, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
