/*
 * Concrete binding for the send layout. The constructor maps four slots, passes slots 1 to 3 to
 * the parent as the toolbar, the image and the button, stores itself on the root and marks a
 * rebind pending. setViewModel stores the model and invalidates, but no expression uses it, so
 * each rebind only clears the flag.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.send.SendViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * fragment_send: the view model is held for the screen; the layout binds no expression to it.
 */
public class SendFragmentBindingImpl extends SendFragmentBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.imageCaptured, 2);
        // The three views go to slots 1 to 3; the root takes slot 0 through its layout tag.
        viewsWithIds.put(R.id.buttonSend, 3);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public SendFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private SendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[1], (ImageView) bindings[2],
                (MaterialButton) bindings[3]);
        // Clears the layout tag mapBindings read before setRootTag stores this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every call schedules a rebind through invalidateAll, even when the same model is set again.
     */
    @Override
    public void setViewModel(SendViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, so the model has to be set through setViewModel.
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
