/*
 * Implements the left menu binding with no state at all: the constructor maps three slots, keeps
 * only the toolbar from slot 1 and tags the root with this binding. There are no dirty flags and
 * hasPendingBindings returns false, so the rebinds that invalidateAll requests find nothing to
 * run, and executeBindings is empty.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

/** Implements the left menu activity binding; it has no variables. */
public class LeftMenuBindingImpl extends LeftMenuBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // The nav host gets slot 2 so mapBindings finds it, but no field keeps it.
        sViewsWithIds.put(R.id.left_menu_nav_host, 2);
    }

    public LeftMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LeftMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[1]);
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
