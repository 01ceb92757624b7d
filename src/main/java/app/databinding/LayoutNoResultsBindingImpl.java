/*
 * Shows or hides a message text view from one boolean variable, empty. setEmpty stores the value,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * clears the flags and, when either bit was set, passes empty to
 * ViewBindingAdapters.setVisibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingAdapters;

public class LayoutNoResultsBindingImpl extends NoResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    // dirty flag
    private  long dirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 is the variable empty, the same id setEmpty notifies. A null value fails when it
        // is unboxed to setEmpty's boolean parameter.
        if (variableId == 10) {
            setEmpty((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    public LayoutNoResultsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, and slot 0 holds the message text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private LayoutNoResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[0]
            );
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the first pass applies the initial value of empty.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            // Bit 0x1 marks a new empty value for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean empty = this.mEmpty;

        // The mask 0x3 covers both bits, so either a new empty value or a full invalidation
        // updates the message's visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisibility(this.textMessage, empty);
        }
    }
}
