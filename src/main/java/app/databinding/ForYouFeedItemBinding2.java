/*
 * Binds a feed card layout to the view fields that ForYouFeedItemBinding declares; there are no
 * variables or expressions to evaluate. The static table maps eight view IDs to slots 1 to 8 of a
 * nine-slot array. The library's mapBindings fills that array from the inflated tree, with slot 0
 * being the card root. The private constructor then hands each slot to the parent in the parent's
 * parameter order. After construction the dirty flags are 1 until executeBindings clears them, so
 * hasPendingBindings is true only between an invalidateAll and the next binding pass.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ForYouFeedItemBinding2 extends ForYouFeedItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slot numbers must stay below the size 9 passed to mapBindings, and slot 0 is taken by
        // the root, so the table starts at 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.userImage, 1);
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.icPremium, 3);
        viewIds.put(R.id.image_view, 4);
        viewIds.put(R.id.likeAnimImage, 5);
        viewIds.put(R.id.btn_try, 6);
        viewIds.put(R.id.btn_report, 7);
        viewIds.put(R.id.checkbox_heart, 8);
    }
    /**
     * Starts with every bit set, so the object counts as dirty even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ForYouFeedItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 9, includes, viewIds));
    }
    private ForYouFeedItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.view.View) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // cardView comes from slot 0, the root, so this clears the root's layout tag before
        // setRootTag stores this binding on it.
        this.cardView.setTag(null);
        setRootTag(root);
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
