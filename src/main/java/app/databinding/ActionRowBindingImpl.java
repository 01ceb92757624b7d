/*
 * Data binding with a single dirty flag. Each setter stores its value and calls invalidateAll,
 * which sets the flag and requests a rebind. executeBindings clears the flag and pushes all four
 * values to the views in one pass. setVariable accepts no variable id, so values can be set only
 * through the typed setters.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

/**
 * layout_buttons_post_capture: the texts and click listeners set on the binding go to the title
 * and the button at the next binding pass.
 */
public class ActionRowBindingImpl extends ActionRowBinding {
    /**
     * mapBindings fills the array slots named here: slot 1 for the title and slot 2 for the
     * button.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleText, 1);
        viewsWithIds.put(R.id.actionButton, 2);
    }

    /**
     * -1 sets every bit, so a new binding starts with pending bindings.
     */
    private long dirtyFlags = -1L;

    public ActionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ActionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (MaterialButton) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        invalidateAll();
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleTextValue = titleText;
        invalidateAll();
    }

    @Override
    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        invalidateAll();
    }

    @Override
    public void setTitleClickListener(View.OnClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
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
        // The flag is cleared under the lock before the views are touched. A setter that runs
        // during this pass sets it again and so forces another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        TextViewBindingAdapter.setText(actionButton, buttonText);
        TextViewBindingAdapter.setText(titleText, titleTextValue);
        // A null listener leaves the view with no click handler.
        actionButton.setOnClickListener(buttonClickListener);
        titleText.setOnClickListener(titleClickListener);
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
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }
}
