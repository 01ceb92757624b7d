/*
 * Implements VideoResultBinding for the video options layout, whose root LinearLayout holds an
 * included toolbar, a constraint layout and two video players. It maps the views into a five-slot
 * array, wraps the toolbar view in its own ToolbarBinding, and passes everything to the parent
 * constructor. The binding has no variables and keeps only a dirty flag, which is set on
 * construction and by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class VideoOptionsBinding extends VideoResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the toolbar, 2 the constraint layout, and 3 and 4 the two players; slot 0
        // is the root, which gives the size 5 used below.
        sViewsWithIds.put(R.id.layoutAppBar, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.video_option1, 3);
        sViewsWithIds.put(R.id.video_option2, 4);
    }

    public VideoOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
              , (ConstraintLayout) bindings[2]
              , (LinearLayout) bindings[0]
              , (VideoPlayer) bindings[3]
              , (VideoPlayer) bindings[4]
        );
        // Clears the tag on the inherited container view, then setRootTag records this binding on
        // the root.
        this.container.setTag(null);
        setRootTag(root);
        // Triggers the first rebind, after which mDirtyFlags is 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never request a rebind.
        return false;
    }

    

}
