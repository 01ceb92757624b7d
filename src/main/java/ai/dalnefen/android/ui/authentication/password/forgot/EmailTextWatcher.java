/*
 * Validates the email field after each edit and reflects the result on the forgot-password form.
 * The send button is enabled only for a valid address, and otherwise the input layout shows an
 * error message. Only afterTextChanged does anything; the other two callbacks are empty.
 */
package ai.dalnefen.android.ui.authentication.password.forgot;

import ai.dalnefen.android.R;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.EmailReportBinding;
import app.ui.EmailValidator;

public final class EmailTextWatcher implements TextWatcher {
    final EmailReportBinding binding;
    final ForgotPasswordFragment fragment;

    public EmailTextWatcher(EmailReportBinding emailReportBinding, ForgotPasswordFragment forgotPasswordFragment) {
        this.binding = emailReportBinding;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isValidEmail = EmailValidator.isValidEmail(editable);
        this.binding.sendButton.setEnabled(isValidEmail);
        this.binding.sendButton.setEnabled(isValidEmail);
        // A null error clears any message left over from an earlier invalid entry.
        this.binding.emailInputLayout.setError(isValidEmail ? null : this.fragment.getString(R.string.valid_email_error_text));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
