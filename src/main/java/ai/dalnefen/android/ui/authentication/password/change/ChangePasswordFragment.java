/*
 * Runs a change-password form with three text fields (old password, new password, repeat) and a
 * confirm button. Each edit re-checks whether the button is enabled and wipes any field errors.
 * The button, or Done on the repeat field, sends the three texts to the view model as one request.
 * The view model's states come back through render, which shows errors, hides or shows the screen,
 * or navigates to profile editing. Every method reads the binding set in onCreateView.
 */
package ai.dalnefen.android.ui.authentication.password.change;

import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordType;
import ai.dalnefen.android.ui.authentication.password.confirm.ConfirmPasswordViewModel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.base.FragmentHiltBase;

import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.FragmentChangePasswordBinding;
import app.databinding.PasswordChangeBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import mvi.MviState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import confirmpassword.ConfirmPasswordEvent;
import confirmpassword.PasswordRequest;

import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

/**
 * Supplies the base class's getScreenName, getViewModel and render hooks, and reaches all widgets
 * through the binding.
 */
@AndroidEntryPoint public final class ChangePasswordFragment extends FragmentHiltBase {
    /**
     * Deferred lookup of the ConfirmPasswordViewModel: nothing is resolved until getViewModel
     * first reads it.
     */
    private final Lazy viewModelLazy;
    /**
     * Null until onCreateView. Each method checks it first and throws an uninitialized-property
     * exception naming "binding" if it is still missing.
     */
    private FragmentChangePasswordBinding binding;
    private final String title = "change password";

    /**
     * Builds the lookup chain. FragmentProvider hands back this fragment, ViewModelStoreProvider
     * turns it into this fragment's own ViewModelStore, and the default factory creates the view
     * model when the store has none. The view model is therefore scoped to this fragment.
     */
    public ChangePasswordFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ConfirmPasswordViewModel.class),
                                                                                     new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelProviderFactory);
    }


    /**
     * Enables confirm only when old, new and repeated password are all non-empty, checked in that
     * order with an early stop. Example: old "a", new "" and repeat "b" makes z false at the
     * second check, so the repeat field is never read and the button is disabled.
     */
    private void updateSubmitEnabled() {
        FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
        FragmentChangePasswordBinding binding = null;
        if (fragmentChangePasswordBinding == null) {
            // This call throws, so the assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentChangePasswordBinding = null;
        }
        PasswordChangeBinding passwordForm = fragmentChangePasswordBinding.passwordLayout;
        FragmentChangePasswordBinding fragmentChangePasswordBinding2 = this.binding;
        if (fragmentChangePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = fragmentChangePasswordBinding2;
        }

        Button button = binding.confirmButton;
        Editable text = passwordForm.oldPasswordInputText.getText();
        // A null Editable counts as empty, the same as length 0.
        boolean z = !(text == null || text.length() == 0);
        if (z) {
            Editable text2 = passwordForm.passwordInputText.getText();
            z = !(text2 == null || text2.length() == 0);
            if (z) {
                Editable text3 = passwordForm.repeatPasswordInputText.getText();
                z = !(text3 == null || text3.length() == 0);
            }
        }

        button.setEnabled(z);
    }

    /**
     * Clears the error text on all three input layouts. The watchers call it after every edit, so
     * an error from render disappears as soon as the user types.
     */
    private void clearErrors() {
        FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
        if (fragmentChangePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentChangePasswordBinding = null;
        }
        PasswordChangeBinding passwordForm = fragmentChangePasswordBinding.passwordLayout;
        passwordForm.oldPasswordInput.setError(null);
        passwordForm.passwordInput.setError(null);
        passwordForm.repeatPasswordInput.setError(null);
    }

    /**
     * Handles keyboard actions from the repeat field. Only IME_ACTION_DONE hides the keyboard and
     * submits, and returning true marks it consumed. Any other action returns false and keeps its
     * default handling.
     */
    private static final boolean onEditorAction(ChangePasswordFragment fragment, TextView view, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            FragmentUtils.hideKeyboard(fragment);
            fragment.submitForm();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Click handler for the confirm button; the clicked view is not used.
     */
    private static final void onSubmitClicked(ChangePasswordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitForm();
    }

    /**
     * Packs the three texts into SendPasswords in old, new, repeat order. Nothing here checks
     * them, and the Done key reaches this path whether or not the button is enabled.
     */
    private void submitForm() {
        FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
        if (fragmentChangePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentChangePasswordBinding = null;
        }
        PasswordChangeBinding passwordForm = fragmentChangePasswordBinding.passwordLayout;
        // String.valueOf on a null Editable yields the text "null", not an empty string.
        getViewModel().dispatch(new PasswordRequest.SendPasswords(String.valueOf(passwordForm.oldPasswordInputText.getText()), String.valueOf(passwordForm.passwordInputText.getText()), String.valueOf(passwordForm.repeatPasswordInputText.getText())));
    }

    /**
     * Sets each non-null message on its field's layout. A null argument leaves that field's
     * current error as it is; clearing is done by clearErrors.
     */
    private void showErrors(String oldPwd, String pwd, String rPwd) {
        FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
        if (fragmentChangePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentChangePasswordBinding = null;
        }
        PasswordChangeBinding passwordForm = fragmentChangePasswordBinding.passwordLayout;
        if (oldPwd != null) {
            passwordForm.oldPasswordInput.setError(oldPwd);
        }
        if (pwd != null) {
            passwordForm.passwordInput.setError(pwd);
        }
        if (rPwd != null) {
            passwordForm.repeatPasswordInput.setError(rPwd);
        }
    }

    /**
     * Inflates without a parent, stores the binding and returns its root as the fragment's view.
     * This must run before onViewCreated and the watchers, which all read the binding.
     */
    @Override
    public @NotNull View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = FragmentChangePasswordBinding.inflate(inflater);
        FrameLayout layout = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "inflate(inflater).also {\u2026nding = it\n        }.root");
        return layout;
    }


    @Override
    public String getScreenName() {
        return title;
    }


    /**
     * Wires Done on the repeat field and clicks on the button to submitForm, and adds a watcher to
     * each text field. The button's enabled state is not set here; it changes only when the first
     * edit calls updateSubmitEnabled.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
        FragmentChangePasswordBinding binding = null;
        if (fragmentChangePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentChangePasswordBinding = null;
        }
        PasswordChangeBinding passwordForm = fragmentChangePasswordBinding.passwordLayout;

        TextInputLayout appCompatEditText = passwordForm.repeatPasswordInput;
        // getEditText is null when the layout holds no EditText. In that case Done gets no handler
        // and only the button submits.
        EditText editText = appCompatEditText.getEditText();
        if (editText != null) {
            ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.this;
            editText.setOnEditorActionListener((v, actionId, event) -> {
                return ChangePasswordFragment.onEditorAction(changePasswordFragment, v, actionId, event);
            });
        }

        FragmentChangePasswordBinding fragmentChangePasswordBinding2 = this.binding;
        if (fragmentChangePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = fragmentChangePasswordBinding2;
        }
        binding.confirmButton.setOnClickListener(view1 -> ChangePasswordFragment.onSubmitClicked(ChangePasswordFragment.this, view1));

        TextView textview = passwordForm.oldPasswordInputText;
        Intrinsics.checkNotNullExpressionValue(textview, "oldPasswordTextText");
        // All three watchers act only after the text has changed: they recompute the button, then
        // clear errors. The other two hooks are empty.
        textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ChangePasswordFragment.this.updateSubmitEnabled();
                ChangePasswordFragment.this.clearErrors();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });

        TextView textView2 = passwordForm.passwordInputText;
        Intrinsics.checkNotNullExpressionValue(textView2, "passwordInputText");
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ChangePasswordFragment.this.updateSubmitEnabled();
                ChangePasswordFragment.this.clearErrors();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        TextView textView3 = passwordForm.repeatPasswordInputText;
        Intrinsics.checkNotNullExpressionValue(textView3, "repeatPasswordInputText");
        textView3.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ChangePasswordFragment.this.updateSubmitEnabled();
                ChangePasswordFragment.this.clearErrors();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Entry point from the base class. It casts to ConfirmPasswordEvent, so any other MviState
     * fails with a ClassCastException.
     */
    @Override
    public void render(MviState state) {
        render((ConfirmPasswordEvent) state);
    }

    /**
     * The first call resolves the view model through viewModelLazy; later calls get the same
     * instance.
     */
    @Override
    public ConfirmPasswordViewModel getViewModel() {
        return (ConfirmPasswordViewModel) viewModelLazy.getValue();
    }

    /**
     * Maps each view model state onto the screen. A state other than the four checked below
     * changes nothing.
     */
    public void render(ConfirmPasswordEvent state) {
        Intrinsics.checkNotNullParameter(state, "state");

        if (state instanceof ConfirmPasswordEvent.OnError) {
            ConfirmPasswordEvent.OnError onError = (ConfirmPasswordEvent.OnError) state;
            // A non-zero resource id wins over the raw text. With errResId 0 and error "Wrong
            // password", that text is shown; a non-zero id shows the resource string instead.
            String errMessage = onError.getErrResId() != 0 ? getString(onError.getErrResId()) : onError.getError();

            ConfirmPasswordType fieldError = onError.getFieldError();
            // With no field named, the message goes to a short toast (duration 0 is LENGTH_SHORT),
            // and a null message shows as "null".
            if (fieldError == null) {
                Toast.makeText(getContext(), String.valueOf(errMessage), 0).show();
            } else {
                // Reached only with a non-null field, so the switch never gets null. On this form
                // CODE marks the old-password field.
                switch (fieldError) {
                    case CODE:
                        showErrors(errMessage, null,null);
                        break;
                    case PASS:
                        showErrors(null, errMessage, null);
                        break;

                    case R_PASS:
                        showErrors(null, null, errMessage);
                        break;
                }
            }
        } else if (Intrinsics.areEqual(state, ConfirmPasswordEvent.Idle.INSTANCE)) {
            FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
            if (fragmentChangePasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentChangePasswordBinding = null;
            }

            // Idle hides the whole root view, fields and button included.
            ViewBindingAdapters.setVisible(fragmentChangePasswordBinding.getRoot(), false);
        } else if (Intrinsics.areEqual(state, ConfirmPasswordEvent.Loading.INSTANCE)) {
            // Loading navigates away to profile edit rather than showing progress.
            FragmentUtils.navigate(NavHostFragment.findNavController(ChangePasswordFragment.this), ai.dalnefen.android.R.id.action_changePasswordFragment_to_profileEditFragment, null);
        } else if (Intrinsics.areEqual(state, ConfirmPasswordEvent.Completed.INSTANCE)) {
            FragmentChangePasswordBinding fragmentChangePasswordBinding = this.binding;
            if (fragmentChangePasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentChangePasswordBinding = null;
            }

            // Completed shows the screen content again, which Idle hid while the request ran.
            ViewBindingAdapters.setVisible(fragmentChangePasswordBinding.getRoot(), true);
        }
    }
}
