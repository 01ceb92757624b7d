/*
 * View binding for the sign-in message layout. inflate creates the layout detached and calls bind,
 * which looks up the action button by id and pairs it with the root LinearLayout. Callers get the
 * button as a public field and the root through getRoot.
 */
package ai.dalnefen.android.k;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the sign-in message screen (fragment_sign_in_message): its one button.
 */
public final class SignInMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  private SignInMessageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent's layout params apply, then adds the view when asked;
   * parent must be non-null in that case.
   */
  @NonNull
  public static SignInMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInMessageBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout, which throws a ClassCastException for any other root type.
    return new SignInMessageBinding((LinearLayout) rootView, rootView.findViewById(R.id.action_button));
  }
}
