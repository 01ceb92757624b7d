/*
 * Concrete binding for the report-username layout: the FrameLayout root fills slot 0, and the text
 * and button are found by ID in slots 1 and 2 of a three-slot array. The constructor hands them to
 * ReportUsernameBinding in the parent's order: container (slot 0), button (slot 2), then text
 * (slot 1). With no variables, each binding pass only resets mDirtyFlags.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ReportUsernameContentBinding extends ReportUsernameBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textUsername, 1);
        viewIds.put(R.id.buttonMore, 2);
    }
    /**
     * -1 sets every bit; the constructor's invalidateAll leaves it at 1, so hasPendingBindings is
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReportUsernameContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 for the root plus the two IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 3, includes, viewIds));
    }
    private ReportUsernameContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // container is slot 0, the root, so this clears the root's layout tag before setRootTag
        // stores this binding on it.
        this.container.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
