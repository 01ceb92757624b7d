/*
 * Binding for a layout whose only view is an ImageButton, with no variables and no observed
 * objects. The one dirty bit is set by invalidateAll and exists only so hasPendingBindings reports
 * the initial pass. executeBindings just clears it and updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ImageButtonBinding extends ItemGalleryButtonCameraBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds = null;
    
    // pending-binding bits, all set until y() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root, which is the button itself at index 0; no id table or includes are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes
                , viewsWithIds));
    }
    
    
    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding has no observed-object slots.
        super(bindingComponent, root, 0, (ImageButton) bindings[0]);
        
        this.button.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    
    public boolean setVariable(int variableId, Object variable) {
    
        // Returns false for every id, since this binding accepts no variables.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        
    }
}
