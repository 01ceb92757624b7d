/*
 * Wraps the change-password fragment layout. inflate builds the view tree, and bind looks up the
 * required confirm button and password sub-layout, failing fast if either is missing. The password
 * sub-layout is bound through PasswordChangeBinding in the same call, so its children are resolved
 * together with this binding.
 */
package app.databinding;

import ai.dalnefen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentChangePasswordBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton confirmButton;

  public final PasswordChangeBinding passwordLayout;

  private FragmentChangePasswordBinding(FrameLayout rootView,
      MaterialButton confirmButton, PasswordChangeBinding passwordLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.passwordLayout = passwordLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangePasswordBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first
    // missing view. For example, with the button present but layoutPassword absent, id holds
    // R.id.layoutPassword when the block is left, and the error names that view.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      View layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }
      PasswordChangeBinding passwordLayout = PasswordChangeBinding.bind(layoutPassword);

      return new FragmentChangePasswordBinding((FrameLayout) rootView, confirmButton, passwordLayout
          );
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
