/*
 * Concrete binding for the subscribe dialog: the close and subscribe buttons are looked up by ID
 * into slots 1 and 2, and the LinearLayout root fills slot 0 and is kept privately. The
 * constructor passes the two buttons on to SubscribeButtonsBinding, clears the root's tag, stores
 * this binding on the root, then marks everything dirty. executeBindings has no expressions to
 * evaluate, so it only resets the flags that invalidateAll set.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SubscribeDialogBinding extends SubscribeButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.button_close, 1);
        viewIds.put(R.id.button_subscribe, 2);
    }
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 and is overwritten with 1 by the constructor's invalidateAll, so a pass is
     * pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SubscribeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 3, includes, viewIds));
    }
    private SubscribeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            );
        // The cast throws if the dialog layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return true;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
