/*
 * Concrete binding for a title plus share-buttons layout. The buttons container is bound on the
 * spot to its own LayoutShareSaveButtonsBinding and handed to the ShareSaveButtonsBinding base,
 * along with the title text. The root LinearLayout is kept in a private field. With zero local
 * fields and an onFieldChange that always returns false, no observed object can mark it dirty.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete binding for the share-buttons-with-title layout; it has no variables, so its only dirty
 * bit is the one invalidateAll() sets.
 */
public class ShareButtonsTitleBinding extends ShareSaveButtonsBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * The buttons container at slot 1 and the title at slot 2 are found by id; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        
        viewsWithIds.put(R.id.layoutButtons, 1);
        
        viewsWithIds.put(R.id.textTitle, 2);
    }
    
    // pending-binding bits, all set until invalidateAll() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Holds slot 0 cast to LinearLayout; the cast throws ClassCastException if the layout root is
     * another type.
     */
    private final LinearLayout root;
    
    public ShareButtonsTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, includes, viewsWithIds)
        );
    }
    
    
    private ShareButtonsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If no view sits at slot 1, null is passed in place of the nested binding. With zero
        // local fields, this binding does not observe that nested binding.
        super(bindingComponent, root, 0,
              bindings[1] != null ? LayoutShareSaveButtonsBinding.bind((View) bindings[1]) : null,
              (MaterialTextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        
        // Clears the root's layout tag after mapBindings has used it.
        this.root.setTag(null);
        
        setRootTag(root);
        // invalidateAll() runs last, so every view field is already assigned when the first rebind is
        // requested.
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
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        
    }
}
