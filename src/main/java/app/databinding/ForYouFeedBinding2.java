/*
 * Concrete data binding for a feed screen, built as a subclass of FragmentVideosBinding. The
 * static tables tell mapBindings how to fill 11 view slots: slot 9 is an included no-results
 * layout nested under slot 1, and slots 3–6 and 10 are found by id. The constructor turns those
 * slots into child bindings and views, then invalidateAll marks everything dirty and requests a
 * rebind. The only observed local field is the no-results binding, whose changes set a dirty bit;
 * executeBindings clears the flags and forwards execution to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ForYouFeedBinding2 extends FragmentVideosBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bit mask: 0x1 means the included no-results binding reported a change and 0x2 is set
     * by invalidateAll; starting at -1 marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Size 11 matches the slot count passed to mapBindings; setIncludes says the view in slot
        // 1 hosts one include whose binding goes into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] { "layout_no_results" }, new int[] { 9 }, new int[] { ai.dalnefen.android.R.layout.layout_no_results });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ai.dalnefen.android.R.id.include3, 3);
        sViewsWithIds.put(ai.dalnefen.android.R.id.include, 4);
        sViewsWithIds.put(ai.dalnefen.android.R.id.include2, 5);
        sViewsWithIds.put(ai.dalnefen.android.R.id.include4, 6);
        sViewsWithIds.put(ai.dalnefen.android.R.id.rv_video_styles, 10);
    }

    public ForYouFeedBinding2(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }

    private ForYouFeedBinding2(DataBindingComponent _bindingComponent, View _root,
                              Object[] _bindings) {
        // Local field count 1 reserves field id 0 for the no-results binding, which onFieldChange
        // handles. Slots 3–6 become UserCardBinding instances only when a view was found there; an
        // empty slot yields null rather than a failed bind.
        super(_bindingComponent, _root, 1
                , null != _bindings[4] ? UserCardBinding.bind((View) _bindings[4]) : null
                , null != _bindings[5] ? UserCardBinding.bind((View) _bindings[5]) : null
                , null != _bindings[3] ? UserCardBinding.bind((View) _bindings[3]) : null
                , null != _bindings[6] ? UserCardBinding.bind((View) _bindings[6]) : null
                , (NoResultsBinding) _bindings[9]
                , (ConstraintLayout) _bindings[2]
                , (RecyclerView) _bindings[10]
                , (ShimmerFrameLayout) _bindings[1]
                , (SwipeRefreshLayout) _bindings[0]
        );
        // Links the included binding to this one as its container, so it is handled as a child of
        // this binding.
        setContainedBinding(this.noResultsLayout);
        // these two cards are bound but not kept
        if (_bindings[7] != null) {
            UserCardBinding.bind((View) _bindings[7]);
        }
        if (_bindings[8] != null) {
            UserCardBinding.bind((View) _bindings[8]);
        }
        // Removes the binding marker tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(_root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that every writer of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child keeps its own flags; pending work there also
        // counts as pending here.
        if (noResultsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it, so an earlier 0x1 is replaced; either value is
            // non-zero and still reports pending work.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its next pass rebinds everything as well.
        noResultsLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the no-results binding registered through the count of 1 passed
                // to the superclass; any other id is ignored.
                return onLayoutNoResultsChanged((NoResultsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutNoResultsChanged(NoResultsBinding LayoutNoResults, int fieldId) {
        // Field id 0 is the data-binding runtime's id for all properties; only that id sets bit
        // 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child runs, so a change that arrives during the child's
            // pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.noResultsLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every variable id is reported as not handled.
        return false;
    }
}
