/*
 * Concrete binding for the video camera screen with no variables. The constructor maps nine slots,
 * casts them to the views VideoCameraBinding expects, wraps the post-capture stub in a
 * ViewStubProxy tied to this binding, and requests a first pass. Each pass clears the dirty flag
 * and, once the stub has been inflated, runs the bindings of the inflated post-capture layout as
 * well.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class VideoCameraBindingImpl extends VideoCameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are children; slot 0 is the ConstraintLayout root, so nine slots are mapped
        // in the constructor.
        sViewsWithIds.put(R.id.cameraPreview, 1);
        sViewsWithIds.put(R.id.timerText, 2);
        sViewsWithIds.put(R.id.buttonsLayout, 3);
        sViewsWithIds.put(R.id.btn_record, 4);
        sViewsWithIds.put(R.id.btn_switch_camera, 5);
        sViewsWithIds.put(R.id.stubPostCapturedButtons, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    /**
     * All bits set at start, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;

    public VideoCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,9, sIncludes, sViewsWithIds)
                );
    }
    private VideoCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Slot numbers and parameter order differ; for example the app bar is slot 7 but the first
        // view argument, and the preview is slot 1 but the fifth.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[7]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (FrameLayout) bindings[3]
            , (PreviewView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[6])
            , (MaterialTextView) bindings[2]
            , (MaterialToolbar) bindings[8]
            );
        this.rootLayout.setTag(null);
        // Links the proxy to this binding so the binding it creates on inflation is tied to this
        // parent and reachable later through getBinding.
        this.postCapturedButtons.setContainingBinding(this);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated, and also when the inflated layout has no
        // binding, so the guard skips the call in both cases.
        if (postCapturedButtons.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(postCapturedButtons.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is consulted; pending work in the stub's binding is not
        // reported here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
