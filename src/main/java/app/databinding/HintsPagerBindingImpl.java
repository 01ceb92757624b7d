/*
 * Implements the hints pager screen's binding, which has no variables and no observed fields. The
 * constructor maps the view tree into three slots, passes the tab strip and the pager to the base
 * class, clears the root's tag, tags the root with this binding and marks it dirty.
 * executeBindings only clears that mark, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * fragment_hints_pager_parent: slot 0 is the root, slots 1 and 2 the tabs and the pager.
 */
public class HintsPagerBindingImpl extends HintsPagerBinding {
    /**
     * Id-to-slot table for mapBindings; the root takes slot 0 through its layout tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tabLayout, 1);
        viewsWithIds.put(R.id.viewPager, 2);
    }

    /**
     * Guarded by this instance's lock; -1 lasts only until the constructor's invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1L;

    public HintsPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private HintsPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
