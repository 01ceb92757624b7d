/*
 * Binds the message sheet's header. setMessage stores the text in the base class's message field
 * and schedules a rebind, and executeBindings writes it into the message view. The constructor
 * maps three slots, passes the close button to the base, keeps the message view here, clears the
 * root's tag and marks the binding dirty, so the first pass writes whatever message is set by
 * then.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_bottom_sheet_dialog_message: the message text and the close button.
 */
public class ReportHeaderBindingImpl extends BottomSheetMessageBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.messageText, 2);
    }

    private final TextView messageText;
    /**
     * Lock-guarded; 1 while a write is pending, 0 after executeBindings.
     */
    private long mDirtyFlags = -1;

    public ReportHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReportHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1]);
        this.messageText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, so a null message clears the text, because TextView shows null as
        // empty.
        messageText.setText(message);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
