/*
 * View binding for a form that pairs a code field with new and repeated password fields, each a
 * TextInputLayout wrapping a TextInputEditText, under a LinearLayout root. bind locates eight
 * views by id in a fixed order and hands them to the private constructor. It fails fast with a
 * NullPointerException naming the first id not found. Instances are created only through bind.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final TextInputEditText codeInputText;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputLayout repeatPasswordInput;

  @NonNull
  public final TextInputEditText repeatPasswordInputText;

  private PasswordFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputLayout codeInput, @NonNull final TextInputEditText codeInputText,
      @NonNull final MaterialTextView descText, @NonNull final TextInputLayout passwordInput,
      @NonNull final TextInputEditText passwordInputText,
      @NonNull final TextInputLayout repeatPasswordInput,
      @NonNull final TextInputEditText repeatPasswordInputText,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeInputText = codeInputText;
    this.passwordInput = passwordInput;
    this.passwordInputText = passwordInputText;
    this.repeatPasswordInput = repeatPasswordInput;
    this.repeatPasswordInputText = repeatPasswordInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormBinding bind(@NonNull final View rootView) {
    int id;
    // All lookups share one labelled block; a null result breaks out with id still set to the view
    // being sought.
    missingId: {
      // Order decides the error: the code input is checked first, so a layout missing it reports
      // code_input even if later views are also absent.
      id = R.id.code_input;
      final TextInputLayout codeInput = ViewBindings.findChildViewById(rootView, R.id.code_input);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_input_text;
      // findChildViewById searches below each child of the root, so the nested edit text is found
      // without first going through its TextInputLayout.
      final TextInputEditText codeInputText = ViewBindings.findChildViewById(rootView, R.id.code_input_text);
      if (codeInputText == null) {
        break missingId;
      }

      id = R.id.descText;
      final MaterialTextView descText = ViewBindings.findChildViewById(rootView, R.id.descText);
      if (descText == null) {
        break missingId;
      }

      id = R.id.password_input;
      final TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, R.id.password_input);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_text;
      final TextInputEditText passwordInputText = ViewBindings.findChildViewById(rootView, R.id.password_input_text);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.repeat_password_input;
      final TextInputLayout repeatPasswordInput = ViewBindings.findChildViewById(rootView, R.id.repeat_password_input);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = R.id.repeat_password_input_text;
      final TextInputEditText repeatPasswordInputText = ViewBindings.findChildViewById(rootView, R.id.repeat_password_input_text);
      if (repeatPasswordInputText == null) {
        break missingId;
      }

      id = R.id.titleText;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new PasswordFormBinding((LinearLayout) rootView, codeInput, codeInputText, descText,
          passwordInput, passwordInputText, repeatPasswordInput, repeatPasswordInputText, titleText
          );
    }
    // The full resource name makes the failing id readable in a crash log.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
