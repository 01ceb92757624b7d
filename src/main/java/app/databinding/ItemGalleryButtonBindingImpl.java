/*
 * Concrete binding for the single-button gallery item. With no view id map, the button is the root
 * view in slot 0, and there are no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGalleryButtonBindingImpl extends ItemGalleryButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * -1 leaves every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long bindingFlags = -1L;

    public ItemGalleryButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private ItemGalleryButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
            , (ImageButton) objects[0]
            );
        // Clears the binding tag on the button once mapBindings has used it to find the view.
        this.button.setTag(null);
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
        synchronized(this) {
            bindingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

}
