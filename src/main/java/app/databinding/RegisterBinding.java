/*
 * Declares the data-binding holder for the registration form. The form has email, password,
 * confirm, phone and birthday inputs, each a TextInputLayout with its edit field, plus a password
 * hint, a submit button and a frame container. A RegisterViewModel is kept in viewModel and set
 * through the abstract setViewModel, which a concrete subclass implements. The inflate overloads
 * create R.layout.fragment_register through the data-binding runtime, using the default component
 * when none is given.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.authentication.register.RegisterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSubmit;

  /**
   * Each input is a pair: the TextInputLayout wraps the matching edit field and carries its hint
   * and error display.
   */
  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final MaterialTextView textPasswordHint;

  @NonNull
  public final TextInputLayout layoutConfirm;

  @NonNull
  public final TextInputEditText editConfirm;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputEditText editPhone;

  @NonNull
  public final TextInputLayout layoutBirthday;

  @NonNull
  public final TextInputEditText editBirthday;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Model used by the layout's binding expressions; it starts as null and may be set back to null
   * through setViewModel.
   */
  protected RegisterViewModel viewModel;

  /**
   * The view arguments must all come from the same inflated layout; the superclass receives
   * _localFieldCount, the number of observable fields that the subclass tracks.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSubmit, TextInputLayout layoutEmail, TextInputEditText editEmail,
      TextInputLayout layoutPassword, TextInputEditText editPassword,
      MaterialTextView textPasswordHint, TextInputLayout layoutConfirm,
      TextInputEditText editConfirm, TextInputLayout layoutPhone, TextInputEditText editPhone,
      TextInputLayout layoutBirthday, TextInputEditText editBirthday, FrameLayout frameContainer,
      MaterialTextView textFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.layoutEmail = layoutEmail;
    this.editEmail = editEmail;
    this.layoutPassword = layoutPassword;
    this.editPassword = editPassword;
    this.textPasswordHint = textPasswordHint;
    this.layoutConfirm = layoutConfirm;
    this.editConfirm = editConfirm;
    this.layoutPhone = layoutPhone;
    this.editPhone = editPhone;
    this.layoutBirthday = layoutBirthday;
    this.editBirthday = editBirthday;
    this.frameContainer = frameContainer;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches the views; the parameter is
   * nullable, so implementations must accept null.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and routes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds; with attachToRoot true the view is added to root,
    // and otherwise root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }
}
