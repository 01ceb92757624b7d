package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds layout_buttons_post_capture's texts and click listeners.
 */
public class ActionRowBindingImpl extends ActionRowBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
    }

    private long mDirtyFlags = -1;

    public ActionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (MaterialButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
        invalidateAll();
    }

    @Override
    public void setTitleText(String titleText) {
        mTitleText = titleText;
        invalidateAll();
    }

    @Override
    public void setButtonClickListener(View.OnClickListener listener) {
        mButtonClickListener = listener;
        invalidateAll();
    }

    @Override
    public void setTitleClickListener(View.OnClickListener listener) {
        mTitleClickListener = listener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        actionButton.setText(mButtonText);
        actionButton.setOnClickListener(mButtonClickListener);
        titleText.setText(mTitleText);
        titleText.setOnClickListener(mTitleClickListener);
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
