/*
 * Runs a form with a code field, a new password field, a repeat field and a confirm button. Each
 * edit re-checks whether the button is enabled and wipes field errors. The button, or Done on the
 * repeat field, dispatches the three texts as one SendCodePassword request to this fragment's own
 * ConfirmPasswordViewModel. render turns the returned states into field errors or a toast, hides
 * or shows the content container, or navigates to sign-in. Every method reads the binding set in
 * onCreateView.
 */
package ai.dalnefen.android.ui.authentication.password.confirm;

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

import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.FragmentConfirmPasswordBinding;
import app.databinding.PasswordFormBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import mvi.MviState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import confirmpassword.BaseConfirmPasswordFragment;
import confirmpassword.ConfirmPasswordEvent;
import confirmpassword.PasswordRequest;

import app.ui.FragmentUtils;
import app.ui.ViewBindingAdapters;

/**
 * Supplies BaseConfirmPasswordFragment's getScreenName, getViewModel and render hooks.
 */
@AndroidEntryPoint public final class ConfirmPasswordFragment extends BaseConfirmPasswordFragment {
    private final Lazy viewModelLazy;
    /**
     * Null until onCreateView. Each method checks it first and throws an uninitialized-property
     * exception naming "binding" if it is missing.
     */
    private FragmentConfirmPasswordBinding binding;
    private final String title = "confirm password";

    /**
     * Chains FragmentProvider and ViewModelStoreProvider so the view model comes from this
     * fragment's own ViewModelStore, created by the default factory on first use.
     */
    public ConfirmPasswordFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ConfirmPasswordViewModel.class),
                                                                                     new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelProviderFactory);
    }

    /**
     * Static pass-throughs to the private updateSubmitEnabled and clearErrors; the text watchers
     * below call these.
     */
    public static final void refreshSubmitEnabled(ConfirmPasswordFragment confirmPasswordFragment) {
        confirmPasswordFragment.updateSubmitEnabled();
    }

    public static final void resetErrors(ConfirmPasswordFragment confirmPasswordFragment) {
        confirmPasswordFragment.clearErrors();
    }

    /**
     * Enables confirm only when code, new password and repeat are all non-empty, checked in that
     * order with an early stop. Example: code "1234", password "x" and an empty repeat give false
     * at the third check, so the button is disabled.
     */
    private void updateSubmitEnabled() {
        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
        FragmentConfirmPasswordBinding binding = null;
        if (fragmentConfirmPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentConfirmPasswordBinding = null;
        }
        PasswordFormBinding passwordForm = fragmentConfirmPasswordBinding.passwordLayout;
        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding2 = this.binding;
        if (fragmentConfirmPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = fragmentConfirmPasswordBinding2;
        }

        Button button = binding.confirmButton;
        Editable text = passwordForm.codeInputText.getText();
        // A null Editable counts as empty.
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
     * Clears the error text on all three layouts after every edit, so any error from render
     * disappears once the user types.
     */
    private void clearErrors() {
        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
        if (fragmentConfirmPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentConfirmPasswordBinding = null;
        }
        PasswordFormBinding passwordForm = fragmentConfirmPasswordBinding.passwordLayout;
        passwordForm.codeInput.setError(null);
        passwordForm.passwordInput.setError(null);
        passwordForm.repeatPasswordInput.setError(null);
    }

    /**
     * Only IME_ACTION_DONE hides the keyboard and submits, and returning true consumes it. Other
     * actions return false and keep their default handling.
     */
    private static final boolean onEditorAction(ConfirmPasswordFragment fragment, TextView view, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            FragmentUtils.hideKeyboard(fragment);
            fragment.submitForm();
            return true;
        } else {
            return false;
        }
    }

    private static final void onSubmitClicked(ConfirmPasswordFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitForm();
    }

    /**
     * Packs code, password and repeat, in that order, into SendCodePassword. Nothing here checks
     * them, and the Done key reaches this whether or not the button is enabled.
     */
    private void submitForm() {
        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
        if (fragmentConfirmPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentConfirmPasswordBinding = null;
        }
        PasswordFormBinding passwordForm = fragmentConfirmPasswordBinding.passwordLayout;
        // A null Editable becomes the text "null" through String.valueOf.
        getViewModel().dispatch(new PasswordRequest.SendCodePassword(String.valueOf(passwordForm.codeInputText.getText()), String.valueOf(passwordForm.passwordInputText.getText()), String.valueOf(passwordForm.repeatPasswordInputText.getText())));
    }

    /**
     * Sets each non-null message on its field's layout. A null argument leaves that field's
     * current error unchanged.
     */
    private void showErrors(String codeError, String pwd, String rPwd) {
        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
        if (fragmentConfirmPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentConfirmPasswordBinding = null;
        }
        PasswordFormBinding passwordForm = fragmentConfirmPasswordBinding.passwordLayout;
        if (codeError != null) {
            passwordForm.codeInput.setError(codeError);
        }
        if (pwd != null) {
            passwordForm.passwordInput.setError(pwd);
        }
        if (rPwd != null) {
            passwordForm.repeatPasswordInput.setError(rPwd);
        }
    }

    /**
     * Stores the binding and returns containerLayout as the fragment's view. Idle and Completed
     * hide and show this same layout.
     */
    @Override
    public @NotNull View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = FragmentConfirmPasswordBinding.inflate(inflater);
        FrameLayout containerLayout = this.binding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(containerLayout, "inflate(inflater).also {\u2026nding = it\n        }.root");
        return containerLayout;
    }


    @Override
    public String getScreenName() {
        return title;
    }


    /**
     * Wires Done on the repeat field and button clicks to submitForm, and adds a watcher to each
     * text field. The button's state is first computed on the first edit.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
        FragmentConfirmPasswordBinding binding = null;
        if (fragmentConfirmPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentConfirmPasswordBinding = null;
        }
        PasswordFormBinding passwordForm = fragmentConfirmPasswordBinding.passwordLayout;

        TextInputLayout appCompatEditText = passwordForm.repeatPasswordInput;
        // With no EditText inside the layout there is no Done handler, and only the button
        // submits.
        EditText editText = appCompatEditText.getEditText();
        if (editText != null) {
            ConfirmPasswordFragment confirmPasswordFragment = ConfirmPasswordFragment.this;
            editText.setOnEditorActionListener((v, actionId, event) -> {
                return ConfirmPasswordFragment.onEditorAction(confirmPasswordFragment, v, actionId, event);
            });
        }

        FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding2 = this.binding;
        if (fragmentConfirmPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = fragmentConfirmPasswordBinding2;
        }
        binding.confirmButton.setOnClickListener(view1 -> ConfirmPasswordFragment.onSubmitClicked(ConfirmPasswordFragment.this, view1));

        TextView textview = passwordForm.codeInputText;
        Intrinsics.checkNotNullExpressionValue(textview, "codeInputText");
        // Each watcher reacts only after a change: it recomputes the button, then clears errors.
        textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ConfirmPasswordFragment.refreshSubmitEnabled(ConfirmPasswordFragment.this);
                ConfirmPasswordFragment.resetErrors(ConfirmPasswordFragment.this);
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
                ConfirmPasswordFragment.refreshSubmitEnabled(ConfirmPasswordFragment.this);
                ConfirmPasswordFragment.resetErrors(ConfirmPasswordFragment.this);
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
                ConfirmPasswordFragment.refreshSubmitEnabled(ConfirmPasswordFragment.this);
                ConfirmPasswordFragment.resetErrors(ConfirmPasswordFragment.this);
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
     * Casts to ConfirmPasswordEvent, so any other MviState fails with a ClassCastException.
     */
    @Override
    public void render(MviState state) {
        render((ConfirmPasswordEvent) state);
    }

    /**
     * The first call resolves the view model; later calls return the same one.
     */
    @Override
    public ConfirmPasswordViewModel getViewModel() {
        return (ConfirmPasswordViewModel) viewModelLazy.getValue();
    }

    /**
     * Only the four states below change the screen; any other state is ignored.
     */
    public void render(ConfirmPasswordEvent state) {
        Intrinsics.checkNotNullParameter(state, "state");

        if (state instanceof ConfirmPasswordEvent.OnError) {
            ConfirmPasswordEvent.OnError onError = (ConfirmPasswordEvent.OnError) state;
            // Only the raw error text is used here; no resource id is looked up.
            ConfirmPasswordType fieldError = onError.getFieldError();
            if (fieldError == null) {
                // With no field named, a short toast shows the message, or "null" when the message
                // is missing.
                Toast.makeText(getContext(), String.valueOf(onError.getError()), 0).show();
            } else {
                // The field is non-null here. Each case puts the message on exactly one field.
                switch (fieldError) {
                    case CODE:
                        showErrors(onError.getError(), null,null);
                        break;
                    case PASS:
                        showErrors(null, onError.getError(), null);
                        break;

                    case R_PASS:
                        showErrors(null, null, onError.getError());
                        break;
                }
            }
        } else if (Intrinsics.areEqual(state, ConfirmPasswordEvent.Idle.INSTANCE)) {
            FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
            if (fragmentConfirmPasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentConfirmPasswordBinding = null;
            }

            // Idle hides the content container.
            ViewBindingAdapters.setVisible(fragmentConfirmPasswordBinding.containerLayout, false);
        } else if (Intrinsics.areEqual(state, ConfirmPasswordEvent.Loading.INSTANCE)) {
            // Loading navigates to sign-in.
            FragmentUtils.navigate(NavHostFragment.findNavController(ConfirmPasswordFragment.this), ai.dalnefen.android.R.id.action_confirmPasswordFragment_to_signInFragment, null);
        } else if (Intrinsics.areEqual(state, ConfirmPasswordEvent.Completed.INSTANCE)) {
            FragmentConfirmPasswordBinding fragmentConfirmPasswordBinding = this.binding;
            if (fragmentConfirmPasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentConfirmPasswordBinding = null;
            }

            // Completed shows the content container again, which Idle hid while the request ran.
            ViewBindingAdapters.setVisible(fragmentConfirmPasswordBinding.containerLayout, true);
        }
    }
}
