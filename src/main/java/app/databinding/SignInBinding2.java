/*
 * Implements AuthHomeBinding for the sign-in layout by mapping eight child views into slots of a
 * bindings array and passing them to the parent constructor. The binding has no variables and
 * tracks only a dirty flag. The constructor and invalidateAll set the flag to request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class SignInBinding2 extends AuthHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, which is why mapBindings receives an
     * array size of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with all bits set, so the binding already counts as pending before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_skip, 1);
        sViewsWithIds.put(R.id.image_app_logo, 2);
        sViewsWithIds.put(R.id.image_text_artwork, 3);
        sViewsWithIds.put(R.id.button_sign_in_google, 4);
        sViewsWithIds.put(R.id.button_sign_in_snapchat, 5);
        sViewsWithIds.put(R.id.button_sign_in, 6);
        sViewsWithIds.put(R.id.footerText, 7);
        sViewsWithIds.put(R.id.footerTextPrivacy, 8);
    }

    public SignInBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SignInBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order. button_sign_in (6) becomes the
        // first button, button_sign_in_google (4) the second and button_sign_in_snapchat (5) the
        // third. button_skip (1), footerText (7) and footerTextPrivacy (8) fill the three
        // text-view parameters, and the images come from slots 2 and 3.
        super(bindingComponent, root, 0
              , (MaterialButton) bindings[6]
              , (MaterialButton) bindings[4]
              , (MaterialButton) bindings[5]
              , (MaterialTextView) bindings[1]
              , (MaterialTextView) bindings[7]
              , (MaterialTextView) bindings[8]
              , (ImageView) bindings[2]
              , (ImageView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; executeBindings then brings mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so the method only marks the rebind as done.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can trigger a rebind.
        return false;
    }

    


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so setting a variable on this binding has no effect.
        return false;
    }
}
