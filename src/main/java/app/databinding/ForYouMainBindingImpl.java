/*
 * Concrete binding for the main container layout, with no variables or observed fields.
 * mapBindings fills two slots: slot 0 is the root frame and slot 1 is the view with the nav_host
 * id. The dirty flag only records that an initial or forced pass is pending, and executeBindings
 * just clears it because there are no expressions to evaluate.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ForYouMainBindingImpl extends ForYouMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Null tells mapBindings that there are no nested include layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host, 1);
    }

    private final FrameLayout navHostContainer;

    public ForYouMainBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // The count 2 covers the highest slot index used, 1 for the nav host.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private ForYouMainBindingImpl(DataBindingComponent _bindingComponent, View _root,
                             Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (FragmentContainerView) _bindings[1]
        );
        // Slot 0 holds the root frame, kept here so its marker tag can be cleared.
        this.navHostContainer = (FrameLayout) _bindings[0] ;
        this.navHostContainer.setTag(null);
        setRootTag(_root);
        // Starts dirty and schedules the first binding pass.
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
            // A single bit is enough because only full invalidation marks this binding dirty.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings then reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
