/*
 * Concrete binding for the photo feed item layout, with no variables or observed fields.
 * mapBindings fills five slots: slot 0 is the root and slots 1–4 are views found by id. The
 * constructor passes those views to the base class, clears the root's marker tag and schedules a
 * first pass, which only clears the dirty flag because there are no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class PhotoFeedItemBindingImpl extends PhotoFeedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table; these slot numbers decide which array entry each base-class field
        // receives in the constructor below.
        sViewsWithIds.put(ai.dalnefen.android.R.id.imageCover, 1);
        sViewsWithIds.put(ai.dalnefen.android.R.id.buttonPro, 2);
        sViewsWithIds.put(ai.dalnefen.android.R.id.textStyleName, 3);
        sViewsWithIds.put(ai.dalnefen.android.R.id.textLikesCount, 4);
    }

    private final ConstraintLayout rootLayout;

    public PhotoFeedItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Five slots: the root plus the four ids mapped above.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    private PhotoFeedItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                    Object[] _bindings) {
        // Slot mapping: the view with the buttonPro id (slot 2) becomes titleText, slot 1 the
        // cover image, slot 4 the likes count and slot 3 the style name.
        super(_bindingComponent, _root, 0, (MaterialTextView) _bindings[2], (ShapeableImageView) _bindings[1], (MaterialTextView) _bindings[4], (MaterialTextView) _bindings[3]);
        // Slot 0 is the root ConstraintLayout, kept only so its tag can be cleared.
        this.rootLayout = (ConstraintLayout) _bindings[0] ;
        this.rootLayout.setTag(null);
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
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to evaluate and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
