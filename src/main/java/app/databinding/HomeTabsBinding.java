/*
 * Concrete binding for the home layout: it finds six views by ID in a seven-slot array, passes
 * them to FragmentHomeBinding and keeps the ConstraintLayout root privately. The layout has no
 * variables, so setVariable and onFieldChange return false and executeBindings only clears the
 * dirty flags. invalidateAll and executeBindings write mDirtyFlags under the object's lock, and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class HomeTabsBinding extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slot 1 (backgroundView) reaches the parent's divider parameter, and slot 2 (revealView)
        // reaches its revealView parameter.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backgroundView, 1);
        viewIds.put(R.id.revealView, 2);
        viewIds.put(R.id.appBarLayout, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.home_tab_layout, 5);
        viewIds.put(R.id.homePager, 6);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HomeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 7, includes, viewIds));
    }
    private HomeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Slot 0 is the root; this cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the binding pass it requests works on a
        // fully built object.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the library that this layout has no variable with the given ID.
        return false;
    }
}
