package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binds the main activity layout. It has no variables or observed fields.
 */
public class MainNavBinding extends MainActivityBinding {
    
    private static final ViewDataBinding.i_2 includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 feed the nav host and snackbar layout arguments.
        viewsWithIds.put(R.id.main_nav_host, 1);
        viewsWithIds.put(R.id.snackbar_message_layout, 2);
    }
    
    // pending-binding bits, all set until y() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public MainNavBinding(f_2 bindingComponent, View root) {
        this(
                bindingComponent
                , root
                , B(bindingComponent, root, 3, includes
                , viewsWithIds)
        );
    }
    
    
    private MainNavBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // The nav host and snackbar layout are passed to the parent but not kept as fields there.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (FragmentContainerView) bindings[1]
                , (CoordinatorLayout) bindings[2]);
        
        // Only contentFrame, the root, has its tag cleared.
        this.contentFrame.setTag(null);
        M(root);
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
            // 0x1 is the single full-rebind bit.
            dirtyFlags = 0x1L;
        }
        G();
    }
    
    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
        // No change ever marks this binding dirty.
        return false;
        
    }
}
