/*
 * Concrete binding for the main activity layout, with no variables and nothing observed. It
 * locates the content frame, nav host and snackbar layout through mapBindings. Otherwise it keeps
 * a single dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class MainNavBinding extends MainActivityBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        
        // The nav host and snackbar layout are found by id at slots 1 and 2; slot 0 is the root
        // content frame.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_nav_host, 1);
        viewsWithIds.put(R.id.snackbar_message_layout, 2);
    }
    
    // pending-binding bits, all set until invalidateAll() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public MainNavBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 3, includes
                , viewsWithIds)
        );
    }
    
    
    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (FragmentContainerView) bindings[1]
                , (CoordinatorLayout) bindings[2]);
        
        // Only the root's tag is cleared; the two views found by id are left as they are.
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1, so a pending pass is reported until the
        // first executeBindings.
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    
    public boolean setVariable(int variableId, Object variable) {
    
        // Reports every id as handled without storing anything.
        return true;
    
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        
    }
}
