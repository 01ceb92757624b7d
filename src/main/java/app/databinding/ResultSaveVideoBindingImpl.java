/*
 * Concrete binding for the save-result video screen. mapBindings fills eight slots: slot 0 is the
 * delete container, slot 1 the root ConstraintLayout, and slots 2–7 come from the id table. The
 * constructor wraps the toolbar view in its own binding when present, wraps the stub in a
 * ViewStubProxy tied back to this binding, and then schedules the first pass. executeBindings
 * clears the dirty flag and, once the stub has been inflated with a binding, runs that child
 * binding as well.
 */
package app.databinding;

import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;

public class ResultSaveVideoBindingImpl extends ResultSaveVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not in this table; the constructor reads them as the delete container
        // and the root layout.
        sViewsWithIds.put(ai.dalnefen.android.R.id.toolbar_layout, 2);
        sViewsWithIds.put(ai.dalnefen.android.R.id.videoPlayer, 3);
        sViewsWithIds.put(ai.dalnefen.android.R.id.btn_save_share, 4);
        sViewsWithIds.put(ai.dalnefen.android.R.id.btn_delete, 5);
        sViewsWithIds.put(ai.dalnefen.android.R.id.checkbox_save, 6);
        sViewsWithIds.put(ai.dalnefen.android.R.id.progressVideoStub, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultSaveVideoBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Eight slots, from index 0 up to the stub at 7.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }

    private ResultSaveVideoBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                 Object[] _bindings) {
        // Local field count 0 means no observable fields are registered. The toolbar slot becomes
        // a ToolbarBinding only when a view was found, and the raw ViewStub is wrapped in a proxy
        // so its later inflation can be tracked.
        super(_bindingComponent, _root, 0
                , (View) _bindings[5]
                , (MaterialButton) _bindings[4]
                , (AppCompatCheckBox) _bindings[6]
                , (FrameLayout) _bindings[0]
                , new ViewStubProxy((ViewStub) _bindings[7])
                , null != _bindings[2] ? ToolbarBinding.bind((View) _bindings[2]) : null
                , (VideoPlayer) _bindings[3]
        );
        // Removes the binding marker tags from the views taken from slots 0 and 1.
        this.deleteContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[1];
        this.rootLayout.setTag(null);
        // Ties the stub proxy to this binding so that a binding created when the stub inflates is
        // attached to it.
        this.progressVideo.setContainingBinding(this);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // getBinding is null while the stub is not inflated or when its layout has no binding, and
        // the step is skipped in either case.
        if (this.progressVideo.getBinding() != null) {
            // Runs the progress layout's pending bindings within this binding's pass.
            ViewDataBinding.executeBindingsOn(this.progressVideo.getBinding());
        }
    }
}
