/*
 * Binds one option image whose layout root is the image itself, so mapBindings gets one slot and
 * no id table, and the root lands in slot 0. The constructor clears the root's layout tag, tags it
 * with this binding and sets the dirty bit, which executeBindings only clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * item_photo_result: the option's image is the root view; nothing is bound.
 */
public class PhotoItemBindingImpl extends PhotoResultItemBinding {
    /**
     * Lock-guarded dirty bit; there are no variables, so only invalidateAll sets it.
     */
    private long dirtyFlags = -1L;

    public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[0]);
        this.image.setTag(null);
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
