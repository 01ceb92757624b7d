/*
 * Binds the store layout's toolbar and item list and holds the store's view model. The constructor
 * maps three slots, clears the root's layout tag and stores itself on the root. The binding keeps
 * no dirty flags, and its bind step does nothing. The view model is set and read through the
 * accessor pair only; setVariable accepts no id.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.store.StoreViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Data binding of the store screen (fragment_store): a toolbar over the products' grid, with the
 * store's view model as its variable.
 */
public class FragmentStoreBinding extends ViewDataBinding {

    /**
     * Null means mapBindings finds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        // The toolbar is at slot 1 and the list at slot 2; the root LinearLayout takes slot 0.
        viewsWithIds.put(R.id.recyclerViewStoreItems, 2);
    }

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerViewStoreItems;

    /**
     * Stays null until setViewModel is called; no expression reads it.
     */
    @Nullable
    protected StoreViewModel viewModel;

    public FragmentStoreBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one for the root and one for each id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FragmentStoreBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.recyclerViewStoreItems = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, so this stores the binding on the root
        // view in its place.
        setRootTag(root);
        // With no flags to set, this only asks the base class to schedule a rebind.
        invalidateAll();
    }

    /**
     * Stores the model without requesting a rebind, because nothing in the layout depends on it.
     */
    public void setViewModel(@Nullable StoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public StoreViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No flags are kept, so the binding reports no pending work at any time.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so the view model reaches this binding only through setViewModel.
        return false;
    }
}
