/*
 * Fills the processing dialog's binding. It finds the two views by id, and since it has no
 * variables or observed fields, each rebind only clears its pending flag.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_dialog_processing: no variables.
 */
public class DialogProcessingBindingImpl extends DialogProcessingBinding {
    /**
     * The views take slots 1 and 2 of the array that mapBindings fills, which is why three slots
     * are asked for.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.textProcessing, 2);
    }

    /**
     * Starts as all ones, so hasPendingBindings is true before the first bind. invalidateAll sets
     * it to 1 and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public DialogProcessingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private DialogProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (TextView) bindings[2]);
        // Clears the layout's tag once it is read; setRootTag links the root view to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
