package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Slot 0 holds the root LinearLayout. The close and subscribe buttons use slots 1 and 2.
 */
public class SubscribeDialogBinding extends SubscribeButtonsBinding  {

    private static final ViewDataBinding.i_2 includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.button_close, 1);
        viewIds.put(R.id.button_subscribe, 2);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SubscribeDialogBinding(androidx.databinding.f_2 bindingComponent, View root) {
        // The count 3 covers the root plus the two mapped button slots.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent,root, 3, includes, viewIds));
    }
    private SubscribeDialogBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1 (button_close) must come first, matching the parent's buttonClose parameter.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        M(root);
        y();
    }
    @Override
    protected void n() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void y() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        G();
    }

    @Override
    protected boolean C(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
