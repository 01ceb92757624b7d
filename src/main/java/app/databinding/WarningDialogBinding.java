/*
 * Concrete binding for the warning layout that pushes a message, a button label and a button click
 * listener into its two views. Each typed setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits, then touches only the views
 * whose bits, or the full-invalidation bit, are set. setVariable accepts no id, so values arrive
 * only through the typed setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WarningDialogBinding extends DialogWarningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No view is looked up by id: mapBindings fills slot 0 with the root, slot 1 with the
        // message view and slot 2 with the button, as the private constructor's casts expect.
        viewsWithIds = null;
    }
    @NonNull
    private final LinearLayout root;
    /**
     * Bits: 1 is the listener, 2 the message, 4 the button text and 8 a full invalidation; -1
     * marks all of them until the constructor's invalidateAll sets 8.
     */
    private long dirtyFlags = -1L;

    public WarningDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public void setButtonClickListener(@Nullable View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    @SuppressWarnings("fallthrough")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener buttonClickListener = this.buttonClickListener;
        String message = this.message;
        String buttonText = this.buttonText;
        // Each mask joins one value's bit with bit 8: 9 for the listener, 10 (0xa) for the
        // message, 12 (0xc) for the button text. Example: after setMessage alone the flags are 2,
        // so only 2 & 10 is nonzero and only the message view is updated.
        long dirtyFlagsAnd9 = (dirtyFlags) & (9L);
        boolean dirtyFlagsAnd9IsZero = (dirtyFlagsAnd9) == (0);
        boolean hasButtonClickListener = false;
        boolean dirtyFlagsAnd10IsZero = ((dirtyFlags) & (0xaL)) == 0;
        boolean dirtyFlagsAnd12IsZero = ((dirtyFlags) & (0xcL)) == 0;
        if (!dirtyFlagsAnd9IsZero) {
            // The button is made clickable only when a listener is present, so a null listener
            // also turns clickability off.
            hasButtonClickListener = (buttonClickListener) != (null);
        }
        if (!dirtyFlagsAnd12IsZero) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if (!dirtyFlagsAnd9IsZero) {
            ViewBindingAdapter.setOnClick(this.button, buttonClickListener, hasButtonClickListener);
        }
        if (!dirtyFlagsAnd10IsZero) {
            TextViewBindingAdapter.setText(this.messageView, message);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private WarningDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[1]
        );
        this.button.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
