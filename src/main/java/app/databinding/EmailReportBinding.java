/*
 * Binds the email-report screen, whose root must be a scroll view, to its child views by id. bind
 * looks up six required children one after another and throws on the first one that is missing. On
 * success it keeps the send button, the email input layout and field, and the footer text for
 * callers, and getRoot returns the scroll view.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EmailReportBinding implements ViewBinding {
    private final ScrollView rootView;
    public final MaterialButton sendButton;

    public final TextInputEditText emailInputText;
    public final TextInputLayout emailInputLayout;
    public final MaterialTextView footerText;

    private EmailReportBinding(ScrollView rootView, MaterialButton sendButton,
                               MaterialTextView descText, TextInputLayout emailLayout, TextInputEditText emailInput, MaterialTextView footerText,
                               MaterialTextView titleText) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.emailInputLayout = emailLayout;
        this.emailInputText = emailInput;
        this.footerText = footerText;
    }

    /**
     * Each id is stored in id before its lookup, so when a lookup returns null the nested checks
     * fall through with id still naming that view; for example, if the button and descText are
     * found but email_input is missing, the message names email_input.
     */
    public static EmailReportBinding bind(View rootView) {
        int id = R.id.button_send_email;
        MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_send_email);
        if (sendButton != null) {
            id = R.id.descText;
            MaterialTextView descText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.descText);
            if (descText != null) {
                id = R.id.email_input;
                TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.email_input);
                if (emailLayout != null) {
                    id = R.id.email_input_text;
                    TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.email_input_text);
                    if (emailInput != null) {
                        id = R.id.footerText;
                        MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.footerText);
                        if (footerText != null) {
                            id = R.id.titleText;
                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
                            if (titleText != null) {
                                // The root is cast to ScrollView here, so a root of any other type
                                // throws ClassCastException even when all children are present.
                                return new EmailReportBinding((ScrollView) rootView, sendButton, descText,
                                        emailLayout, emailInput, footerText, titleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
