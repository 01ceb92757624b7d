/*
 * Binds the send-photo screen and drives two child bindings. One is the included button row, which
 * mapBindings creates from the include table. The other is the processing overlay's binding, which
 * exists only after its stub is inflated. Invalidating this binding also invalidates the button
 * row. Each executeBindings pass clears its own bit and then runs the children's pending bindings,
 * so the parent's rebind covers them.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * fragment_send_photo: passes binding passes on to the included button row and to the processing
 * overlay once its stub is inflated.
 */
public class PhotoCaptureBindingImpl extends SendPhotoBinding {
    /**
     * Sized for this layout's five slots; only the root (slot 0) holds an include, and that
     * include becomes slot 3.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"layout_buttons_post_capture"}, new int[]{3},
                new int[]{R.layout.layout_buttons_post_capture});
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.imgPhotoTaken, 2);
        viewsWithIds.put(R.id.progressStub, 4);
    }

    private long dirtyFlags = -1L;

    public PhotoCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PhotoCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[1], (ImageView) bindings[2],
                (ActionRowBinding) bindings[3], new ViewStubProxy((ViewStub) bindings[4]));
        root.setTag(null);
        // Links the button row as a child, so its rebind requests go through this binding.
        setContainedBinding(buttonsLayout);
        // Gives the stub proxy this binding as its container, so the binding created when the stub
        // inflates uses this binding's component.
        progressStub.setContainingBinding(this);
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
        executeBindingsOn(buttonsLayout);
        // Null until the overlay stub has been inflated.
        if (progressStub.getBinding() != null) {
            executeBindingsOn(progressStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's bit is set or the button row has work of its own.
        return buttonsLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        buttonsLayout.invalidateAll();
        requestRebind();
    }
}
