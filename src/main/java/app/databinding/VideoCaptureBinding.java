/*
 * Binding for the video capture screen, the only one here with an included layout and a view stub.
 * An IncludedLayouts table places layout_buttons_post_capture at slot 1 as an ActionRowBinding.
 * viewIds places four more views in slots 2 to 5, and slot 0 is the ConstraintLayout root. The
 * included binding is registered as local field 0, so its changes reach onFieldChange and set bit
 * 0 of mDirtyFlags. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each
 * forward to the included binding, and executeBindings also runs the stub's binding once the stub
 * has been inflated.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class VideoCaptureBinding extends SendVideoBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Sized 6 to match the array passed to mapBindings; index 0 means the include sits inside
        // the view at slot 0, the root, and its binding is stored at slot 1.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"layout_buttons_post_capture"},
            new int[]{1},
            new int[]{R.layout.layout_buttons_post_capture});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.videoPlayer, 2);
        viewIds.put(R.id.appBarLayout, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.progressVideoStub, 5);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VideoCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 6, includes, viewIds));
    }
    private VideoCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the included ActionRowBinding,
        // which setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (ActionRowBinding) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (VideoPlayer) bindings[2]
            );
        // Registers buttonsLayout as local field 0, so a change in it calls onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.buttonsLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding so that its binding, once inflated, belongs to this one;
        // until then getBinding is null, which executeBindings checks.
        this.progressStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(this.buttonsLayout);
        if (progressStub.getBinding() != null) { executeBindingsOn(progressStub.getBinding()); }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, even when this binding's
        // own flags are 0.
        if (this.buttonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is reserved for changes from the included binding, so invalidateAll
                // sets the next bit; a later change in the child would make the flags 2 | 1 = 3.
                mDirtyFlags = 2;
        }
        this.buttonsLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle as
        // this screen.
        this.buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsState((ActionRowBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonsState(ActionRowBinding ActionRowBinding, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True reports the change as handled, which leads the library to schedule a rebind
            // with bit 0 now set.
            return true;
        }
        return false;
    }
}
