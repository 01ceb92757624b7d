/*
 * Binds the settings screen: a scroll view whose content layout holds four included layouts, a
 * settings list and five social buttons. The binding has no variables of its own. It passes
 * invalidation, the lifecycle owner and binding execution on to the four child bindings, and it
 * records their changes in a bit mask. invalidateAll marks the mask and requests a rebind,
 * executeBindings clears it and runs each child, and hasPendingBindings stays true while the mask
 * or any child is pending.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsBinding extends SettingsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final NestedScrollView scrollView;

    /**
     * Bits 0x1 to 0x8 record changes in the four child bindings and 0x10 marks a full
     * invalidation; the starting value of -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Twelve slots: slot 0 is the root scroll view, slot 1 the content layout whose includes
        // fill slots 2 to 5, and slots 6 to 11 are the views matched by id below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"layout_checkout", "layout_checkout_pro", "layout_pro_buttons", "item_left_menu_footer"},
                new int[]{2, 3, 4, 5}, new int[]{R.layout.layout_checkout, R.layout.layout_checkout_pro,
                        R.layout.layout_pro_buttons, R.layout.item_left_menu_footer});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rvSettingItems, 6);
        VIEW_IDS.put(R.id.btn_facebook, 7);
        VIEW_IDS.put(R.id.btn_twitter, 8);
        VIEW_IDS.put(R.id.btn_instagram, 9);
        VIEW_IDS.put(R.id.btn_tiktok, 10);
        VIEW_IDS.put(R.id.btn_snapchat, 11);
    }

    public SettingsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDES, VIEW_IDS));
    }

    private SettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 4 covers the child bindings, which onFieldChange receives as
        // ids 0 checkout, 1 pro buttons, 2 checkout pro and 3 footer; the slot casts must match
        // the layout's view types.
        super(component, root, 4, (ImageButton) bindings[7], (ImageButton) bindings[9], (ImageButton) bindings[11], (ImageButton) bindings[10], (ImageButton) bindings[8], (LinearLayout) bindings[1], (SingleTextBinding) bindings[5], (ProBaseBinding) bindings[2], (ProBaseBinding2) bindings[3], (TwoButtonsBinding) bindings[4], (RecyclerView) bindings[6]);

        this.contentLayout.setTag(null);
        // Registering each include as contained sends its rebind requests through this binding.
        this.setContainedBinding(this.leftMenuFooter);
        this.setContainedBinding(this.layoutCheckout);
        this.setContainedBinding(this.layoutCheckoutPro);
        this.setContainedBinding(this.layoutProButtons);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.setRootTag(root);
        // Must run after every field above is set, because it invalidates the four child bindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared under the lock before the children run, so a change that arrives
            // during execution sets a fresh bit for the next pass.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.layoutCheckout);
        ViewDataBinding.executeBindingsOn(this.layoutCheckoutPro);
        ViewDataBinding.executeBindingsOn(this.layoutProButtons);
        ViewDataBinding.executeBindingsOn(this.leftMenuFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (layoutCheckout.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckoutPro.hasPendingBindings()) {
            return true;
        }
        if (layoutProButtons.hasPendingBindings()) {
            return true;
        }
        if (leftMenuFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is set to 0x10 rather than OR-ed, and every child is then invalidated so
            // each one rebinds on the requested pass.
            this.dirtyFlags = 16L;
        }
        layoutCheckout.invalidateAll();
        layoutCheckoutPro.invalidateAll();
        layoutProButtons.invalidateAll();
        leftMenuFooter.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.layoutCheckout.setLifecycleOwner(owner);
        this.layoutCheckoutPro.setLifecycleOwner(owner);
        this.layoutProButtons.setLifecycleOwner(owner);
        this.leftMenuFooter.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int setterType) {
        // Ids outside 0 to 3 return false, meaning the change was not handled.
        switch (localFieldId) {
            case 0: {
                return this.onCheckoutChanged((ProBaseBinding) object, setterType);
            }
            case 1: {
                return this.onProButtonsChanged((TwoButtonsBinding) object, setterType);
            }
            case 2: {
                return this.onCheckoutProChanged((ProBaseBinding2) object, setterType);
            }
            case 3: {
                return this.onLeftMenuFooterChanged((SingleTextBinding) object, setterType);
            }
        }

        return false;
    }

    private boolean onLeftMenuFooterChanged(SingleTextBinding binding, int setterType) {
        // Only setterType 0 sets this child's bit (0x8 here) and reports the change; the three
        // handlers below follow the same rule with their own bits.
        if (setterType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onCheckoutChanged(ProBaseBinding binding, int setterType) {
        if (setterType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onCheckoutProChanged(ProBaseBinding2 binding, int setterType) {
        if (setterType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onProButtonsChanged(TwoButtonsBinding binding, int setterType) {
        if (setterType == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * The binding takes no variables, so every call returns false to show that the id was not
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
