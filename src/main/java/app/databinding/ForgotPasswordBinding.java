/*
 * View binding that inflates fragment_forgot_password with no parent and wraps the root, the
 * progress frame and the included email form.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the forgot-password screen (fragment_forgot_password): the email form
 * (layout_email_report, included as emailLayout) under a progress overlay (container, id progressContainer).
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmailReportBinding emailLayout;

  private ForgotPasswordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull EmailReportBinding emailLayout) {
    this.rootView = rootView;
    this.container = container;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no layout params to go into
    // and are ignored.
    View root = inflater.inflate(R.layout.fragment_forgot_password, null, false);
    // The included layout's root carries the include's id, emailLayout, and
    // EmailReportBinding.bind wraps that root's own views.
    return new ForgotPasswordBinding((FrameLayout) root, root.findViewById(R.id.progressContainer),
        EmailReportBinding.bind(root.findViewById(R.id.emailLayout)));
  }
}
