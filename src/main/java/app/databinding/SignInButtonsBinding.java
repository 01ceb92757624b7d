/*
 * Concrete binding, a subclass of FragmentBottomSheetLoggedOutBinding, for a layout with a
 * LinearLayout root and two buttons found by id. mapBindings fills three slots, and the
 * constructor hands the buttons to the base class, clears the root's marker tag and schedules a
 * first pass. No fields are observed, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SignInButtonsBinding extends FragmentBottomSheetLoggedOutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table: the close button goes to slot 1 and the sign-in button to slot 2, the
        // order in which the base constructor receives them.
        sViewsWithIds.put(ai.dalnefen.android.R.id.button_close, 1);
        sViewsWithIds.put(ai.dalnefen.android.R.id.button_sign_in, 2);
    }

    private final LinearLayout rootView;

    public SignInButtonsBinding(DataBindingComponent _bindingComponent, View _root) {
        // Three slots: the root plus the two buttons.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private SignInButtonsBinding(DataBindingComponent _bindingComponent, View _root,
                                 Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (MaterialButton) _bindings[1]
                , (MaterialButton) _bindings[2]
        );
        // Slot 0 is the root LinearLayout, kept so its tag can be cleared.
        this.rootView = (LinearLayout) _bindings[0] ;
        this.rootView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        super.requestRebind();
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return true;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
