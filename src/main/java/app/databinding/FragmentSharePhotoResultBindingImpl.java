/*
 * Concrete binding for the photo share-result screen, with one observed child: the share/save
 * buttons include. The constructor maps seven slots, registers that include as a contained binding
 * and schedules a rebind. Invalidation, the lifecycle owner and pending-work checks are all
 * forwarded to the child. executeBindings clears this binding's flags and then runs the child's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class FragmentSharePhotoResultBindingImpl extends FragmentSharePhotoResultBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // The layout_share_save_buttons include sits inside the view in slot 1 and is placed in
        // slot 3. viewIdMap fills slots 2, 4, 5 and 6, which gives 7 slots in all.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[] {"layout_share_save_buttons"}, new int[] {3}, new int[] {ai.dalnefen.android.R.layout.layout_share_save_buttons});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ai.dalnefen.android.R.id.layoutAppBar, 2);
        viewIdMap.put(ai.dalnefen.android.R.id.textTitle, 4);
        viewIdMap.put(ai.dalnefen.android.R.id.imageChosen, 5);
        viewIdMap.put(ai.dalnefen.android.R.id.save_status_text, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private long bindingFlags = -1L;

    public FragmentSharePhotoResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private FragmentSharePhotoResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount is 1 because shareButtons is watched as local field 0. objects[0] is
        // passed as contentLayout, while objects[1] becomes rootLayout below.
        super(bindingComponent, root, 1
            , (ShapeableImageView) objects[5]
            , objects[2] != null ? ToolbarBinding.bind((View) objects[2]) : null
            , (ShareSaveButtonsBinding) objects[3]
            , (LinearLayout) objects[0]
            , (MaterialTextView) objects[6]
            , (MaterialTextView) objects[4]
            );
        // Registers the include as a child of this binding so its changes reach onFieldChange.
        setContainedBinding(shareButtons);
        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        shareButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {

        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareButtons((ShareSaveButtonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to report a change; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeShareButtons(ShareSaveButtonsBinding ShareButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            bindingFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(shareButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, even when this binding's own flags
        // are clear.
        if (shareButtons.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh, separate from the 0x1 bit that child changes set. The
            // child is invalidated as well so that both refresh on the same pass.
            bindingFlags = 0x2L;
        }
        shareButtons.invalidateAll();
        requestRebind();
    }

}
