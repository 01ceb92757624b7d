/*
 * Wraps the confirm-password fragment layout. inflate builds the view tree, and bind looks up the
 * required confirm button and password sub-layout, throwing if either is missing. The sub-layout
 * is bound through PasswordFormBinding. The FrameLayout root is exposed both through getRoot and
 * as containerLayout.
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

public final class FragmentConfirmPasswordBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton confirmButton;

  /**
   * The same FrameLayout object as the root, exposed under a second name.
   */
  public final FrameLayout containerLayout;

  public final PasswordFormBinding passwordLayout;

  private FragmentConfirmPasswordBinding(FrameLayout rootView,
      MaterialButton confirmButton, PasswordFormBinding passwordLayout,
      FrameLayout containerLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.containerLayout = containerLayout;
    this.passwordLayout = passwordLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentConfirmPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConfirmPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConfirmPasswordBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it naming the view that was missing.
    // For example, a missing confirm button stops the search at R.id.button_confirm before
    // layoutPassword is checked.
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
      PasswordFormBinding passwordLayout = PasswordFormBinding.bind(layoutPassword);

      FrameLayout containerLayout = (FrameLayout) rootView;

      return new FragmentConfirmPasswordBinding((FrameLayout) rootView, confirmButton, passwordLayout,
          containerLayout);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
