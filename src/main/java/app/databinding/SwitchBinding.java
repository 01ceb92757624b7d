/*
 * Binding for a settings row with a title text and a switch, driven by a MenuItem view model.
 * setViewModel, or setVariable with id 4, stores the model, marks a dirty bit and requests a
 * rebind. executeBindings then shows the model's title and, on a full invalidation, attaches the
 * click listener to the title. That listener is a ClickHandler created with this binding as its
 * ClickCallback and source id 1. onItemClicked runs the action of the model current at click time.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import settings.menu.MenuItem;

public class SwitchBinding extends SettingsSwitchBinding implements app.ui2.ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 2 of the three-slot array holds the switch, found by id; slot 1 is the title text
        // and slot 0 is the root.
        viewsWithIds.put(R.id.switch_btn, 2);
    }
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a view model change and bit 2 a full invalidation; -1 marks everything until the
     * constructor's invalidateAll replaces it with bit 2.
     */
    private long dirtyFlags = -1L;

    public SwitchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public void setViewModel(@Nullable MenuItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int mSourceId, View callbackArg_0) {
        Function0<Unit> viewmodelAction = null;
        MenuItem viewModel = this.viewModel;
        // A null model, or a model whose action is null, makes the click do nothing.
        boolean hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            viewmodelAction = viewModel.getAction();
            if (viewmodelAction != null) {
                viewmodelAction.invoke();
            }
        }
    }
    @Override
    @SuppressWarnings("fallthrough")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int viewModelTitle = 0;
        MenuItem viewModel = this.viewModel;
        long dirtyFlagsAnd3 = (dirtyFlags) & (3L);
        boolean dirtyFlagsAnd3IsZero = (dirtyFlagsAnd3) == (0);
        // Only bit 2 re-attaches the listener. That bit is set by invalidateAll, so a plain
        // setViewModel (flags 1) updates the title but leaves the listener in place.
        boolean dirtyFlagsAnd2IsZero = ((dirtyFlags) & (2L)) == 0;
        if (!dirtyFlagsAnd3IsZero) {
            if (viewModel != null) {
                // getTitle returns an int, which is passed to setText(int) and so is treated as a
                // string resource id.
                viewModelTitle = viewModel.getTitle();
            }
        }
        if (!dirtyFlagsAnd2IsZero) {
            titleText.setOnClickListener(clickListener);
        }
        if (!dirtyFlagsAnd3IsZero) {
            titleText.setText(viewModelTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ((dirtyFlags) != (0)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private SwitchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            , (SwitchCompat) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        clickListener = new app.ui2.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 4) return false;
        setViewModel((MenuItem) variable);
        return true;
    }
}
