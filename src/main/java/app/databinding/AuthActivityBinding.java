/*
 * Binds an activity layout whose root is a LinearLayout holding an app-bar view and a fragment
 * container, with no variables and no observed fields. The constructor resolves views by slot
 * through viewIdMap, hands them to ContainerViewBinding, then clears the root tag and schedules a
 * rebind. Because executeBindings only clears the dirty flag, a rebind does no view work here.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class AuthActivityBinding extends ContainerViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each number is an index into the array built by mapBindings; slot 0 is the root, so the
     * array needs 3 entries.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutAppBar, 1);
        viewIdMap.put(R.id.auth_nav_host, 2);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit dirty, so hasPendingBindings reports true until the first executeBindings
     * runs.
     */
    private long bindingFlags = -1L;

    public AuthActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }
    private AuthActivityBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // objects[1] can be null when the app-bar view is not found, in which case appBar is null
        // rather than the constructor failing.
        super(bindingComponent, view, 0
            , (FragmentContainerView) objects[2]
            , objects[1] != null ? ToolbarBinding.bind((View) objects[1]) : null
            );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
