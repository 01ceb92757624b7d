/*
 * Concrete binding for a video share result layout. It binds the toolbar on the spot, holds the
 * included share-and-save buttons as a nested binding, and keeps a ConstraintLayout privately. It
 * has no variables. The nested shareButtons binding is observed as local field 0, and
 * invalidation, lifecycle owner, pending checks and execution are all forwarded to it.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

public class VideoShareBinding extends FragmentShareVideoResultBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        // 7 slots in all. The include puts layout_share_save_buttons, under the view at slot 1,
        // into slot 3 as a binding object.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                1
                , new String[]{"layout_share_save_buttons"}
                , new int[]{3}
                , new int[]{R.layout.layout_share_save_buttons});
        viewsWithIds = new SparseIntArray();
        // The app bar, title, video player and status text are found by id at slots 2, 4, 5 and 6.
        viewsWithIds.put(R.id.layoutAppBar, 2);
        viewsWithIds.put(R.id.textTitle, 4);
        viewsWithIds.put(R.id.videoPlayer, 5);
        viewsWithIds.put(R.id.save_status_text, 6);
    }
    
    // pending-binding bits, all set until y() resets them
    private long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Holds the ConstraintLayout at slot 1, the parent of the include; slot 0, a LinearLayout,
     * goes to the base class.
     */
    private final ConstraintLayout root;
    
    public VideoShareBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 7, includes
                , viewsWithIds)
        );
    }
    
    
    private VideoShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar view at slot 2 is bound on the spot and is not observed. Only the included
        // share buttons at slot 3 use the single local field.
        super(bindingComponent, root, 1
                , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
                , (ShareSaveButtonsBinding) bindings[3]
                , (LinearLayout) bindings[0]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (VideoPlayer) bindings[5]
        );
        // Registers shareButtons as local field 0, so its changes arrive at onFieldChange case 0.
        setContainedBinding(this.shareButtons);
        this.root = (ConstraintLayout) bindings[1];
        
        this.root.setTag(null);
        
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onChangeShareButtons(ShareSaveButtonsBinding ShareButtons, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which executeBindings clears without further work; other
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShareButtons((ShareSaveButtonsBinding) object, fieldId);
        }
        return false;
        
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested buttons on the same lifecycle owner as this binding.
        shareButtons.setLifecycleOwner(lifecycleOwner);
        
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the nested binding's pending work after clearing this binding's own bits.
        executeBindingsOn(this.shareButtons);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested buttons counts as pending here.
        if (shareButtons.hasPendingBindings()) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. The nested binding is invalidated too, so both rebind
            // together.
            dirtyFlags = 0x2L;
        }
        shareButtons.invalidateAll();
        requestRebind();
    }
}
