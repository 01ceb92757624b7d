/*
 * Concrete binding for a layout whose only bound view is a RecyclerView. Both lookup tables are
 * null, so mapBindings needs neither include data nor id lookups and fills one slot. With no
 * variables or observed fields, the dirty flag only tracks the pending initial or forced pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // One slot: index 0 is the RecyclerView itself.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent _bindingComponent, View _root,
                             Object[] _bindings) {
        super(_bindingComponent, _root, 0 , (RecyclerView) _bindings[0] );
        // Drops the marker tag now that the view has been captured.
        this.recyclerView.setTag(null);
        setRootTag(_root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so each setVariable call reports the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
