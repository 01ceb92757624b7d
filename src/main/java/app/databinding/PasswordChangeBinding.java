/*
 * View binding for a password change form with a LinearLayout root: three TextInputLayout fields
 * for the old, new and repeated password, each paired with its inner TextInputEditText. bind looks
 * up eight children by id in a fixed order and builds the binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first id not found. No inflate method is
 * offered, so callers bind a view they already hold.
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

public final class PasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  @NonNull
  public final TextInputEditText oldPasswordInputText;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputLayout repeatPasswordInput;

  @NonNull
  public final TextInputEditText repeatPasswordInputText;

  private PasswordChangeBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialTextView descText, @NonNull final TextInputLayout oldPasswordInput,
      @NonNull final TextInputEditText oldPasswordInputText,
      @NonNull final TextInputLayout passwordInput,
      @NonNull final TextInputEditText passwordInputText,
      @NonNull final TextInputLayout repeatPasswordInput,
      @NonNull final TextInputEditText repeatPasswordInputText,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordInputText = oldPasswordInputText;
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
  public static PasswordChangeBinding bind(@NonNull final View rootView) {
    int id;
    // The labelled block lets any missing view jump straight to the error path; id is updated
    // before each lookup, so it names the view that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent the message reports the first
      // in the sequence, starting with descText.
      id = R.id.descText;
      final MaterialTextView descText = ViewBindings.findChildViewById(rootView, R.id.descText);
      if (descText == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      final TextInputLayout oldPasswordInput = ViewBindings.findChildViewById(rootView, R.id.old_password_input);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_text_text;
      // findChildViewById searches below each child of the root, so the edit text nested in its
      // TextInputLayout is found directly from the root.
      final TextInputEditText oldPasswordInputText = ViewBindings.findChildViewById(rootView, R.id.old_password_text_text);
      if (oldPasswordInputText == null) {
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

      // The cast assumes the root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new PasswordChangeBinding((LinearLayout) rootView, descText, oldPasswordInput,
          oldPasswordInputText, passwordInput, passwordInputText, repeatPasswordInput,
          repeatPasswordInputText, titleText);
    }
    // Reached only through a break, with id holding the resource that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
