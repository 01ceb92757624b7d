/*
 * Binding for a layout with a background, images, text views and a checkout button, which binds no
 * variables. It resolves eight views by id into a nine-slot array and passes them to the
 * superclass constructor, whose parameter order differs from the slot order. Its dirty-flag
 * methods keep the data-binding contract: invalidateAll marks one bit and requests a rebind,
 * executeBindings only clears it, and setVariable rejects every id.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ProBinding extends ProBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout; each put gives the slot that the constructor later
        // casts, so an id and its slot must change together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backgroundView, 1);
        viewsWithIds.put(R.id.dalnefenProView, 2);
        viewsWithIds.put(R.id.materialTextView2, 3);
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(R.id.noWatermarkTv, 5);
        viewsWithIds.put(R.id.sharingTv, 6);
        viewsWithIds.put(R.id.tagPossibility, 7);
        viewsWithIds.put(R.id.btn_checkout, 8);
    }
    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public ProBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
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
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        return false;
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
    private ProBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Example of the reordering: slot 8, the checkout view, goes second because the superclass
        // lists checkoutButton right after backgroundView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MaterialButton) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
