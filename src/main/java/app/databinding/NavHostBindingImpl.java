/*
 * Binds the photo tab's nav host layout, whose only named view is the camera nav host container.
 * The constructor maps two slots, passes slot 1 to the PhotoMainBinding base, clears the tag of
 * the root in slot 0, tags the root with this binding and sets the dirty bit. executeBindings just
 * clears that bit, since there are no variables or observed fields to apply.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of fragment_photo_main, the photo tab's nav host; it has no variables.
 */
public class NavHostBindingImpl extends PhotoMainBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cam_nav_host, 1);
    }

    /**
     * Lock-guarded; becomes 1 in the constructor and 0 after each executeBindings.
     */
    private long dirtyFlags = -1L;

    public NavHostBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private NavHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
