/*
 * Binds a registration form to a RegisterViewModel in both directions. executeBindings pushes
 * eleven LiveData values into five text fields, five error layouts and the submit button's enabled
 * state, and five InverseBindingListeners copy edited text back into the matching MutableLiveData.
 * Each LiveData is observed under a local field id from 0 to 10, and a change sets bit 1 << id in
 * dirtyFlags; setViewModel sets 0x800 and invalidateAll sets 0x1000. Each executeBindings section
 * tests its own bit together with 0x800 and 0x1000. As a result, one LiveData change refreshes one
 * view, while a new view model or a full invalidation refreshes all of them.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.authentication.register.RegisterViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentRegisterBinding extends RegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 12);
        VIEW_IDS.put(R.id.footerText, 13);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener emailListener = new InverseBindingListener() {
        // Runs when editEmail's text changes and copies that text into the view model's email
        // LiveData. It does nothing when the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String text = TextViewBindingAdapter.getTextString(editEmail);
            boolean hasViewModel = (viewModel) != (null);
            if (hasViewModel) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = (viewModel).getEmail();
                boolean hasLiveData = (liveData) != (null);
                // setValue must run on the main thread. Through the slot 0 registration the change
                // can set bit 0x1, after which the next pass writes this value back into
                // editEmail.
                if (hasLiveData) {
                    ((liveData)).setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Does the same write-back as the email listener, from editPassword into getPassword.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String text = TextViewBindingAdapter.getTextString(editPassword);
            boolean hasViewModel = (viewModel) != (null);
            if (hasViewModel) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = (viewModel).getPassword();
                boolean hasLiveData = (liveData) != (null);
                if (hasLiveData) {
                    ((liveData)).setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Does the same write-back, from editConfirm into getConfirmPassword.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(editConfirm);
            boolean hasViewModel = (viewModel) != (null);
            if (hasViewModel) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = (viewModel).getConfirmPassword();
                boolean hasLiveData = (liveData) != (null);
                if (hasLiveData) {
                    ((liveData)).setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Copies editPhone's text into getPhone, with the same null checks as the email listener.
     */
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            java.lang.String text = TextViewBindingAdapter.getTextString(editPhone);
            boolean hasViewModel = (viewModel) != (null);
            if (hasViewModel) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = (viewModel).getPhone();
                boolean hasLiveData = (liveData) != (null);
                if (hasLiveData) {
                    ((liveData)).setValue(((java.lang.String) text));
                }
            }
        }
    };
    /**
     * Copies editBirthday's text into getBirthday, with the same null checks as the email
     * listener.
     */
    private InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthday
            java.lang.String text = TextViewBindingAdapter.getTextString(editBirthday);
            boolean hasViewModel = (viewModel) != (null);
            if (hasViewModel) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = (viewModel).getBirthday();
                boolean hasLiveData = (liveData) != (null);
                if (hasLiveData) {
                    ((liveData)).setValue(((java.lang.String) text));
                }
            }
        }
    };
    // state field ids
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_EMAIL = 0;
    /**
     * These ids are the slots passed to updateLiveDataRegistration in executeBindings. By that
     * code, slot 0 holds email, 1 confirmErrorRes, 2 phone, 3 isLoading, 4 birthdayErrorRes, 5
     * confirmPassword, 6 password, 7 passwordErrorRes, 8 phoneErrorRes, 9 emailErrorRes and 10
     * birthday.
     */
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_HINT_RES = 1;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_EMAIL_TEXT = 2;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_LOADING = 3;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_ERROR_RES = 4;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_CONFIRM_TEXT = 5;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_PASSWORD_TEXT = 6;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_ICON_RES = 7;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_SUBTITLE_RES = 8;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_PROGRESS = 9;
    private static final int LOCAL_FIELD_ID_VIEW_MODEL_NOTE = 10;
    // dirty flag
    private  long dirtyFlags = -1L;
    /**
     * Called by the base class when an observed LiveData changes. The local field id picks the
     * handler that sets that slot's dirty bit, and returning true asks for a rebind. Ids outside 0
     * to 10 return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_ID_VIEW_MODEL_EMAIL :
            {
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_HINT_RES :
            {
                return onChangeModelHintRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_EMAIL_TEXT :
            {
                return onChangeModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_LOADING :
            {
                return onChangeModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_ERROR_RES :
            {
                return onChangeModelErrorRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_CONFIRM_TEXT :
            {
                return onChangeModelConfirmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_PASSWORD_TEXT :
            {
                return onChangeModelPasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_ICON_RES :
            {
                return onChangeModelIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_SUBTITLE_RES :
            {
                return onChangeModelSubtitleRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_PROGRESS :
            {
                return onChangeModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case LOCAL_FIELD_ID_VIEW_MODEL_NOTE :
            {
                return onChangeModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Each handler accepts only property id 0, the id a LiveData change is reported with, and ORs
     * one bit under the lock. Bit 0x1 here is read by the editEmail text section.
     */
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is for slot 1 (confirmErrorRes) and selects the layoutConfirm error section.
     */
    private boolean onChangeModelHintRes(androidx.lifecycle.LiveData<java.lang.Integer> ModelHintRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is for slot 2 (phone) and selects the editPhone text section.
     */
    private boolean onChangeModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is for slot 3 (isLoading) and selects the submit button's enabled state.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is for slot 4 (birthdayErrorRes) and selects the layoutBirthday error section.
     */
    private boolean onChangeModelErrorRes(androidx.lifecycle.LiveData<java.lang.Integer> ModelErrorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is for slot 5 (confirmPassword) and selects the editConfirm text section.
     */
    private boolean onChangeModelConfirmText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is for slot 6 (password) and selects the editPassword text section.
     */
    private boolean onChangeModelPasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is for slot 7 (passwordErrorRes) and selects the layoutPassword error section.
     */
    private boolean onChangeModelIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is for slot 8 (phoneErrorRes) and selects the layoutPhone error section.
     */
    private boolean onChangeModelSubtitleRes(androidx.lifecycle.LiveData<java.lang.Integer> ModelSubtitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is for slot 9 (emailErrorRes) and selects the layoutEmail error section.
     */
    private boolean onChangeModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is for slot 10 (birthday) and selects the editBirthday text section.
     */
    private boolean onChangeModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps fourteen slots with no includes. titleText and footerText are found by id into
        // slots 12 and 13, and the other views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    private FragmentRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 11 matches ids 0 to 10. Each cast must agree with the view type
        // at that slot in the layout.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            );
        // Clears the binding tags that mapBindings read from these views.
        this.buttonSubmit.setTag(null);
        this.layoutEmail.setTag(null);
        this.editEmail.setTag(null);
        this.layoutPassword.setTag(null);
        this.editPassword.setTag(null);
        this.layoutConfirm.setTag(null);
        this.editConfirm.setTag(null);
        this.layoutPhone.setTag(null);
        this.editPhone.setTag(null);
        this.layoutBirthday.setTag(null);
        this.editBirthday.setTag(null);
        this.frameContainer.setTag(null);
        setRootTag(root);
        // The first invalidateAll sets 0x1000, so the first pass reads every LiveData and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every section's mask includes 0x1000, so no other bit
                // is needed for a full pass.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 13 is the viewModel variable, and setViewModel notifies the same id. A value that is
        // not a RegisterViewModel fails the cast with ClassCastException.
        if (13 == variableId) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The field is written outside the lock, and executeBindings copies it into a local once
        // per pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every LiveData section's mask, so the next pass re-reads all eleven
            // getters and moves each registration to the new model's LiveData. With a null model,
            // every registration is dropped, the fields and error layouts receive null and the
            // submit button is enabled.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while this pass runs sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        RegisterViewModel viewModel = this.viewModel;
        // viewModel.email
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailValue = null;
        // viewModel.confirmErrorRes
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelConfirmErrorRes = null;
        java.lang.Integer viewModelConfirmErrorResValue = null;
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneValue = null;
        // viewModel.isLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingValue = null;
        // viewModel.birthdayErrorRes
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBirthdayErrorRes = null;
        java.lang.Integer viewModelBirthdayErrorResValue = null;
        // viewModel.confirmPassword
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelConfirmPasswordValue = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordValue = null;
        // viewModel.passwordErrorRes
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPasswordErrorRes = null;
        java.lang.Integer viewModelPasswordErrorResValue = null;
        // viewModel.phoneErrorRes
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPhoneErrorRes = null;
        java.lang.Integer viewModelPhoneErrorResValue = null;
        // viewModel.emailErrorRes
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEmailErrorRes = null;
        java.lang.Integer viewModelEmailErrorResValue = null;
        // viewModel.birthday
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthday = null;
        java.lang.String viewModelBirthdayValue = null;

        // For example, 0x1801 is 0x1000 | 0x800 | 0x1. An email change alone (0x1) enters this
        // block, while a password change alone (0x40) does not.
        if ((dirtyFlags & 0x1801L) != 0) {

                // With no view model the LiveData stays null, and the registration below then
                // clears slot 0.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Registers the current LiveData under slot 0, replacing any earlier one, so its
                // changes can reach onFieldChange. Passing null unregisters the slot.
                updateLiveDataRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // getValue can itself be null before anything has set the LiveData.
                    viewModelEmailValue = viewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmErrorRes
                    viewModelConfirmErrorRes = viewModel.getConfirmErrorRes();
                }
                updateLiveDataRegistration(1, viewModelConfirmErrorRes);


                if (viewModelConfirmErrorRes != null) {
                    viewModelConfirmErrorResValue = viewModelConfirmErrorRes.getValue();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // isLoading is the only Boolean LiveData, and its value is unboxed at the submit
                // button below.
                updateLiveDataRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.birthdayErrorRes
                    viewModelBirthdayErrorRes = viewModel.getBirthdayErrorRes();
                }
                updateLiveDataRegistration(4, viewModelBirthdayErrorRes);


                if (viewModelBirthdayErrorRes != null) {
                    viewModelBirthdayErrorResValue = viewModelBirthdayErrorRes.getValue();
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(5, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordValue = viewModelConfirmPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(6, viewModelPassword);


                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordErrorRes
                    viewModelPasswordErrorRes = viewModel.getPasswordErrorRes();
                }
                updateLiveDataRegistration(7, viewModelPasswordErrorRes);


                if (viewModelPasswordErrorRes != null) {
                    viewModelPasswordErrorResValue = viewModelPasswordErrorRes.getValue();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneErrorRes
                    viewModelPhoneErrorRes = viewModel.getPhoneErrorRes();
                }
                updateLiveDataRegistration(8, viewModelPhoneErrorRes);


                if (viewModelPhoneErrorRes != null) {
                    viewModelPhoneErrorResValue = viewModelPhoneErrorRes.getValue();
                }
        }
        // The mask 0x1a00 is 0x1000 | 0x800 | 0x200, where 0x200 is the emailErrorRes bit from
        // slot 9.
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailErrorRes
                    viewModelEmailErrorRes = viewModel.getEmailErrorRes();
                }
                updateLiveDataRegistration(9, viewModelEmailErrorRes);


                if (viewModelEmailErrorRes != null) {
                    viewModelEmailErrorResValue = viewModelEmailErrorRes.getValue();
                }
        }
        // The mask 0x1c00 is 0x1000 | 0x800 | 0x400, where 0x400 is the birthday bit from slot 10.
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.birthday
                    viewModelBirthday = viewModel.getBirthday();
                }
                updateLiveDataRegistration(10, viewModelBirthday);


                if (viewModelBirthday != null) {
                    viewModelBirthdayValue = viewModelBirthday.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1808L) != 0) {

            // safeUnbox turns null into false. The button is therefore enabled when isLoading is
            // false or has no value, and disabled only while it is true.
            ViewBindingAdapters.setEnabled(this.buttonSubmit, !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue));
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // The Integer passed here is null when either the view model or its emailErrorRes
            // LiveData is missing.
            ViewBindingAdapters.setErrorRes(this.layoutEmail, null, viewModelEmailErrorResValue);
        }
        // Each section writes a different view from locals read above, and all reads finish before
        // any view is touched.
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.editEmail, viewModelEmailValue);
        }
        // Only 0x1000 from invalidateAll reaches this block, so the watchers are installed on the
        // first pass and not again when only the view model changes. Each listener reads viewModel
        // at the time of the edit.
        if ((dirtyFlags & 0x1000L) != 0) {
            // two-way binding: edited text is written back to the view model
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.editConfirm, null, null, null, confirmPasswordListener);
            // The phone and birthday fields get usernameListener and noteListener respectively.
            TextViewBindingAdapter.setTextWatcher(this.editPhone, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.editBirthday, null, null, null, noteListener);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            ViewBindingAdapters.setErrorRes(this.layoutPassword, null, viewModelPasswordErrorResValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.editPassword, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            ViewBindingAdapters.setErrorRes(this.layoutConfirm, null, viewModelConfirmErrorResValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            TextViewBindingAdapter.setText(this.editConfirm, viewModelConfirmPasswordValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            ViewBindingAdapters.setErrorRes(this.layoutPhone, null, viewModelPhoneErrorResValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            ViewBindingAdapters.setErrorRes(this.layoutBirthday, null, viewModelBirthdayErrorResValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.editBirthday, viewModelBirthdayValue);
        }
    }
}
