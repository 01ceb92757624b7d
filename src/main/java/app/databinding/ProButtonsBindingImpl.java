/*
 * Binds the two-button row, which has no variables. The constructor maps three slots, passes both
 * buttons to the base, keeps the LinearLayout root from slot 0, clears its layout tag, tags the
 * root with this binding and sets the dirty bit. executeBindings has nothing to apply and only
 * clears that bit.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_pro_buttons, the two buttons of the settings screen; it has no variables.
 */
public class ProButtonsBindingImpl extends TwoButtonsBinding {

    /**
     * The row has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.buttonPrimary, 1);
        viewsWithIds.put(R.id.buttonSecondary, 2);
    }
    @NonNull
    private final LinearLayout root;
    /**
     * Guarded by this instance's lock; it starts at -1, becomes 1 in the constructor and 0 after
     * each executeBindings.
     */
    private long dirtyFlags = -1L;

    public ProButtonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ProButtonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
