/*
 * Concrete binding for the camera screen, with no variables and no observed fields. The
 * constructor maps eight view slots, passes them to the parent in its parameter order, links the
 * stub proxy back to this binding and schedules a rebind. executeBindings only clears the dirty
 * flag, and it forwards to the stub's own binding once the stub has been inflated.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class FragmentPhotoCameraBindingImpl extends FragmentPhotoCameraBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These numbers are indexes into the mapBindings array; slot 0 is the root ConstraintLayout,
     * so 8 slots are needed.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.cameraPreview, 1);
        viewIdMap.put(R.id.buttonsLayout, 2);
        viewIdMap.put(R.id.btn_capture, 3);
        viewIdMap.put(R.id.btn_switch_camera, 4);
        viewIdMap.put(R.id.stubPostCapturedButtons, 5);
        viewIdMap.put(R.id.appBarLayout, 6);
        viewIdMap.put(R.id.toolbar, 7);
    }
    /**
     * Starts as all bits set, so the binding reports pending work until it first executes.
     */
    private long bindingFlags = -1L;

    public FragmentPhotoCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private FragmentPhotoCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the parent constructor's order, not slot order; for example, slot 6
        // (the app bar) is passed first and slot 0 (the root) sixth.
        super(bindingComponent, root, 0
            , (AppBarLayout) objects[6]
            , (ImageButton) objects[3]
            , (ImageButton) objects[4]
            , (FrameLayout) objects[2]
            , (PreviewView) objects[1]
            , (ConstraintLayout) objects[0]
            , new ViewStubProxy((ViewStub) objects[5])
            , (MaterialToolbar) objects[7]
            );
        this.rootLayout.setTag(null);
        // Links the proxy to this binding so a layout later inflated from the stub gets a binding
        // tied to this one.
        this.stubPostCapturedButtons.setContainingBinding(this);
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
        // getBinding returns null until the stub is inflated; only after that is there a child
        // binding to execute.
        if (stubPostCapturedButtons.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubPostCapturedButtons.getBinding());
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
