/*
 * Binds the subscribe sheet's layout to plain view fields and keeps one bound value, the title, in
 * step with its text view. The constructor takes the five views out of the inflated tree and
 * attaches a text watcher to each input. It then marks the binding dirty so the first pass shows
 * the title. setTitle and invalidateAll raise the dirty flag and ask for a rebind, and
 * executeBindings clears the flag and copies the title. Text flows the other way through the
 * watchers, which push each edit into whatever view model is set at that moment.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.subscribe.SubscribeBottomSheetViewModel;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding of the subscribe sheet (fragment_subscribe_bottom_sheet): its title and the name
 * and email fields, which write into the view model's inputs.
 */
public class FragmentSubscribeBottomSheetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 4 and the constructor asks for 5 slots.
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.name_input, 2);
        viewsWithIds.put(R.id.email_input, 3);
        viewsWithIds.put(R.id.subscribe_button, 4);
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final MaterialButton subscribeButton;

    @Nullable
    protected SubscribeBottomSheetViewModel viewModel;

    @Nullable
    protected String title;

    private boolean dirty;

    public FragmentSubscribeBottomSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentSubscribeBottomSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.titleText = (MaterialTextView) bindings[1];
        this.nameInput = (EditText) bindings[2];
        this.emailInput = (EditText) bindings[3];
        this.subscribeButton = (MaterialButton) bindings[4];
        // Clearing the root's tag drops the tag that mapBindings read from it. setRootTag then
        // tags the root with this binding, so DataBindingUtil can find the binding from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // true gives the name field's watcher and false the email field's, and the flag picks
        // which view model input each edit goes to.
        nameInput.addTextChangedListener(new InputWatcher(true));
        emailInput.addTextChangedListener(new InputWatcher(false));
        // Marks the binding dirty so the title is copied on the first rebind, even if setTitle is
        // never called.
        invalidateAll();
    }

    @NonNull
    public static FragmentSubscribeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return (FragmentSubscribeBottomSheetBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_bottom_sheet,
                root, attachToRoot);
    }

    public void setViewModel(@Nullable SubscribeBottomSheetViewModel viewModel) {
        // Only the input watchers read the view model, at each edit, so changing it needs no
        // rebind. Edits made while it is null are written nowhere.
        this.viewModel = viewModel;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the text is set, so a setTitle that arrives during this pass
        // leaves the binding dirty for another pass.
        dirty = false;
        // A null title shows an empty text view.
        titleText.setText(title);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through setViewModel and setTitle, and false tells the generic
        // setter that no variable id is handled here.
        return false;
    }

    /**
     * Writes a field's text into the view model's name or email input.
     */
    private final class InputWatcher implements TextWatcher {
        private final boolean name;

        InputWatcher(boolean name) {
            this.name = name;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reading the field once into a local keeps the null check and the write on the same
            // model.
            SubscribeBottomSheetViewModel model = viewModel;
            if (model != null) {
                (name ? model.getNameInputLiveData() : model.getEmailInputLiveData()).setValue(s.toString());
            }
        }
    }
}
