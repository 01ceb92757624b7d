/*
 * Binds the permission-required layout, which has no variables and no expressions. The constructor
 * maps the layout into two slots, keeps the root LinearLayout and the request button, stores
 * itself on the root and marks a rebind pending. Each later pass through executeBindings only
 * clears the flag, so the binding exists to give the fragment typed access to the button.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_permission_required: slot 0 is the root LinearLayout, slot 1 the request
 * button.
 */
public class FragmentPermissionRequiredBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only the button needs an id entry; the root reaches slot 0 through its layout tag.
        viewIds.put(R.id.request_button, 1);
    }

    public final MaterialButton requestButton;
    private final LinearLayout mboundView0;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPermissionRequiredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the root and index 1 for the request button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private FragmentPermissionRequiredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.requestButton = (MaterialButton) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so setRootTag can then
        // store this binding in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params still apply, then adds the
     * view by hand; root must be non-null when attachToRoot is true.
     */
    public static FragmentPermissionRequiredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_permission_required, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new FragmentPermissionRequiredBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Nothing is bound, so a pass only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
