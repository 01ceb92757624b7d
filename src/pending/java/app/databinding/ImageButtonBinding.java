package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

/**
 * A single-view binding: the root itself is the button.
 */
public class ImageButtonBinding extends ItemGalleryButtonCameraBinding {
    
    private static final ViewDataBinding.i_2 includes = null;
    
    private static final SparseIntArray viewsWithIds = null;
    
    // pending-binding bits, all set until y() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public ImageButtonBinding(f_2 bindingComponent, View root) {
        // There are no includes or ids, so only slot 0, the root, is filled.
        this(bindingComponent, root, B(bindingComponent, root, 1, includes
                , viewsWithIds));
    }
    
    
    private ImageButtonBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[0]);
        
        // The tag is cleared once the root has been captured as the button.
        this.button.setTag(null);
        
        M(root);
        // Requests the initial rebind last, after the field is set.
        y();
    }
    
    @Override
    protected void n() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        
    }
    
    @Override
    public boolean w() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void y() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        G();
    }
    
    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
        
    }
}
