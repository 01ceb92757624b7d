/*
 * Concrete binding for the photo feed layout, which nests a no-results layout binding and four
 * placeholder rows. It has no variables; its work is keeping the nested includedLayout in step.
 * Invalidation, lifecycle owner, pending checks and execution are all forwarded to it, and a
 * change reported by the nested binding marks this binding dirty.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public class PhotoFeedBinding extends FragmentPhotoFeedBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        // 9 slots in all. The include table puts layout_no_results, under the container at slot 1,
        // into slot 7 as a binding object rather than a plain view.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
                1
                , new String[]{"layout_no_results"}
                , new int[]{7}
                , new int[]{R.layout.layout_no_results});
        viewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id at slot 8.
        viewsWithIds.put(R.id.recyclerViewPhotoFeed, 8);
    }
    
    // pending-binding bits, all set until invalidateAll() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public PhotoFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 9, includes
                , viewsWithIds)
        );
    }
    
    
    private PhotoFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the nested no-results binding.
        super(bindingComponent, root, 1
                , (NoResultsBinding) bindings[7]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[8]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Registers the included binding as local field 0, so its changes reach onFieldChange case
        // 0.
        setContainedBinding(this.includedLayout);
        // bind the included placeholder rows
        if (bindings[3] != null) {
            // Slots 3 to 6 hold the placeholder rows. Each one is bound, but the returned binding
            // is not stored; a null slot is skipped.
            ShapeableImageBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ShapeableImageBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ShapeableImageBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ShapeableImageBinding.bind((View) bindings[6]);
        }
        this.contentLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onChangeNoResults(NoResultsBinding NoResults, int fieldId) {
        // Only fieldId 0 from the nested binding marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoResults((NoResultsBinding) object, fieldId);
        }
        return false;
        
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding gets the same lifecycle owner as this one.
        includedLayout.setLifecycleOwner(lifecycleOwner);
        
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears this binding's bits, then runs the nested binding's pending pass. Bits 0x1
            // and 0x2 drive no view updates of their own here.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.includedLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested layout counts as pending here, even when this binding's own
        // bits are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and is distinct from 0x1, which only a change from the
            // nested binding sets. The nested layout is invalidated as well.
            dirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; every id returns false.
        return false;
    }
}
