/*
 * Concrete binding for the pro upgrade layout, which has no variables. The constructor maps six
 * view slots, passes the five child views to ProBaseBinding, keeps the ConstraintLayout root
 * privately, clears its tag and registers the binding on the root; the dirty flag only tracks
 * whether the first, empty binding pass has run.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ProBindingImpl extends ProBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is given the array slot the constructor reads; slot 0 is reserved for the root,
        // which gives the count of six in mapBindings.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.dalnefenProView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.noWatermarkTv, 4);
        sViewsWithIds.put(R.id.btn_checkout, 5);
    }
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings is true until executeBindings first zeroes the
     * flag.
     */
    private long mDirtyFlags = -1;

    public ProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
                );
    }
    private ProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Slot order differs from argument order: the checkout button is slot 5 but the second
        // view argument, matching ProBaseBinding's parameter list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's own tag is cleared, setRootTag attaches this binding to root so it can
        // be looked up from the view.
        setRootTag(root);
        // rebind dirty flags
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding has no variables to set.
        return false;
    }
}
