/*
 * Binds a feed screen layout that has no binding expressions of its own. The constructor maps the
 * views under root into slots, hands them to ForYouBinding and links one included no-results
 * binding. dirtyFlags bit 0x1 is set when that included binding reports a change, and bit 0x2 is
 * set by invalidateAll. executeBindings clears both bits and then rebinds the included binding.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentFeedBinding extends ForYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are nine slots in all. The view in slot 1 contains the layout_no_results include,
        // whose binding is stored in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"layout_no_results"}, new int[]{7}, new int[]{R.layout.layout_no_results});
        VIEW_IDS = new SparseIntArray();
        // The RecyclerView carries only an id, so it is found by id and stored in slot 8.
        VIEW_IDS.put(R.id.rv_feed, 8);
    }

    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only local field counted (the constructor
        // passes 1). Any other id is ignored and no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEmptyList((NoResultsBinding) object, fieldId);
    }

    private boolean onChangeEmptyList(NoResultsBinding EmptyList, int fieldId) {
        // Property id 0 is data binding's catch-all id, so only a whole-object change marks this
        // binding dirty. Returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FragmentFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private FragmentFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NoResultsBinding) bindings[7]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[8]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding are forwarded here.
        setContainedBinding(layoutEmptyList);
        // bind the included placeholder views when they are present
        if (bindings[3] != null) {
            // Slots 3 to 6 hold placeholder item views that may be absent from the layout, so each
            // is bound only when present. The returned bindings are not kept.
            ReportItemBinding2.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ReportItemBinding2.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ReportItemBinding2.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ReportItemBinding2.bind((View) bindings[6]);
        }
        // Clears the binding tags that mapBindings read from these views.
        this.layoutLinear.setTag(null);
        this.shimmerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The lone 0x2 keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        layoutEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This layout has no expressions of its own, so the flags are cleared without being
            // read. The included binding is handed to executeBindingsOn().
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(layoutEmptyList);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }
}
