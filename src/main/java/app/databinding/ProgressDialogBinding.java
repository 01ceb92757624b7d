/*
 * Implements LottieBinding for the progress dialog layout. It maps the layout's views by id into
 * an array and passes the animation view, close button and two text views to the superclass. The
 * binding has no variables, so the dirty flag only records whether a rebind has been requested.
 * Construction and invalidateAll set the flag, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public class ProgressDialogBinding extends LottieBinding  {

    /**
     * Null because there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
     * take slots 1 to 4 and the array needs 5 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.percentTextView, 3);
        sViewsWithIds.put(R.id.button_close, 4);
    }

    public ProgressDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four mapped ids; mapBindings fills each slot with
        // the matching view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters: 1 is the animation, 4 the close
        // button, 3 the percent text and 2 the text view; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
              , (LottieAnimationView) bindings[1]
              , (ImageButton) bindings[4]
              , (MaterialTextView) bindings[3]
              , (MaterialTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to locate the root, then setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; once executeBindings runs, the dirty flag drops to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write to the views, so a rebind only clears the
        // flags under the lock.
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
            // The flag is set under the same lock that hasPendingBindings uses, so a check made
            // after this point sees the pending state.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells the runtime that this layout declares no
        // variables.
        return false;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    

}
