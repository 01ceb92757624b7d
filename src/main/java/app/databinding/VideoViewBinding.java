/*
 * Concrete binding for a layout whose root is a single VideoView, with no variables or observed
 * objects. Its one dirty bit is set by invalidateAll and cleared by executeBindings, which updates
 * no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class VideoViewBinding extends ItemStartVideoBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = null;
    
    // pending-binding bits, all set until invalidateAll() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public VideoViewBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root VideoView at index 0; no id table or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes
                , viewsWithIds));
    }
    
    
    private VideoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VideoView) bindings[0]);
        
        // Clears the layout tag mapBindings used to find the view.
        this.videoView.setTag(null);
        
        setRootTag(root);
        // Sets bit 0x1 in place of the all-ones start value, so hasPendingBindings is true until
        // the first pass.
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
