/*
 * Concrete binding for the sign-in sheet layout. Eight views found by ID fill slots 1 to 8 of a
 * nine-slot array, and the LinearLayout root fills slot 0 and is kept privately. The eight views
 * go to SignInBottomSheetBinding in the parent's own order, so slot numbers and argument positions
 * differ. The layout has no variables: invalidateAll sets the dirty flags to 1, executeBindings
 * clears them and hasPendingBindings reads them, each under the object's lock.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class SignInSheetBinding extends SignInBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.button_close, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.textTitle, 3);
        viewIds.put(R.id.button_sign_in_google, 4);
        viewIds.put(R.id.button_sign_in_snapchat, 5);
        viewIds.put(R.id.button_sign_in, 6);
        viewIds.put(R.id.footerText, 7);
        viewIds.put(R.id.footerTextPrivacy, 8);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SignInSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot used, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 9, includes, viewIds));
    }
    private SignInSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not the slots': the close button (slot 1) comes first, then
        // button_sign_in (slot 6) before the Google and Snapchat buttons (slots 4 and 5), and the
        // two footers (7, 8) come before textTitle (3) and title (2).
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Slot 0 is the root; the cast throws if the layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field and the root tag are set, so the requested pass runs on a
        // fully constructed binding.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
