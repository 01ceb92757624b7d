/*
 * Builds the rate popup binding by mapping three slots, passing the later and rate buttons from
 * slots 1 and 2 to the base class, and tagging the root with this binding. It keeps no dirty
 * state: hasPendingBindings returns false and executeBindings is empty, so the rebind that
 * invalidateAll requests has no work to do.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

/** Implements the rate popup binding; it has no variables. */
public class RateAppBindingImpl extends RateAppBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.laterButton, 1);
        sViewsWithIds.put(R.id.rateButton, 2);
    }

    public RateAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RateAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        setRootTag(root);
        // There are no variables, so this only schedules an empty rebind.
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
