/*
 * Concrete binding for the art-style list layout. The constructor maps the layout's views into a
 * two-slot array, hands slot 1 to the parent as the RecyclerView and marks one rebind pending.
 * With no variables and no observed fields, each rebind only clears the dirty flag.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * fragment_editor_art_style: no variables.
 */
public class FragmentEditorArtStyleBindingImpl extends FragmentEditorArtStyleBinding {
    /**
     * Slot 1 is the list view; slot 0 is kept for the root, which is found by its tag rather than
     * its id.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentEditorArtStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private FragmentEditorArtStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Clears the tag that mapBindings read off the root before setRootTag stores this binding
        // on it.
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
