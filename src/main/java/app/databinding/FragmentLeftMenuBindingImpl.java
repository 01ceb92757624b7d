/*
 * The binding keeps no dirty state. invalidateAll only requests a rebind, executeBindings does
 * nothing, and hasPendingBindings always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Implements the left menu list binding; the list is the root view and it has no variables. */
public class FragmentLeftMenuBindingImpl extends FragmentLeftMenuBinding {

    public FragmentLeftMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no include or id tables, mapBindings returns a one-slot array. Slot 0 holds the
        // root, which is then cast to RecyclerView, so the layout's root must be one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentLeftMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
}
