/*
 * Builds a view binding for the video start layout, whose ConstraintLayout root holds an included
 * toolbar, a try-this-style button, an included report layout and a video player. inflate creates
 * the layout unattached, adds it to the parent if asked, and then calls bind. bind finds the four
 * children by id in order and throws with the name of the first one that is absent. The two
 * included layouts are exposed as their own ToolbarBinding and ReportUsernameBinding objects.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class VideoStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar, so the toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarBinding appBarLayout;

  @NonNull
  public final MaterialButton buttonTryThisStyle;

  /**
   * Nested binding for the included report layout, used in place of the raw view.
   */
  @NonNull
  public final ReportUsernameBinding layoutReport;

  @NonNull
  public final VideoPlayer videoPlayer;

  private VideoStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appBarLayout, @NonNull MaterialButton buttonTryThisStyle,
      @NonNull ReportUsernameBinding layoutReport, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonTryThisStyle = buttonTryThisStyle;
    this.layoutReport = layoutReport;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always pass a parent and an attach flag.
   */
  @NonNull
  public static VideoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout params for the root; attaching is done separately
    // below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_video_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Lookups run in this order: appBarLayout, buttonTryThisStyle, layoutReport, videoPlayer. id
    // is reassigned before each one, so a layout lacking both the button and the player reports
    // buttonTryThisStyle.
    missingId: {
      View appBarLayout;
      id = R.id.appBarLayout;
      appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included toolbar is bound right after it is found, so its own children are resolved
      // within this call.
      ToolbarBinding binding_appBarLayout = ToolbarBinding.bind(appBarLayout);

      MaterialButton buttonTryThisStyle;
      id = R.id.buttonTryThisStyle;
      buttonTryThisStyle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryThisStyle == null) {
        break missingId;
      }

      View layoutReport;
      id = R.id.layoutReport;
      layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }
      // The report layout is bound the same way, and its binding goes to the constructor instead
      // of the view.
      ReportUsernameBinding binding_layoutReport = ReportUsernameBinding.bind(layoutReport);

      VideoPlayer videoPlayer;
      id = R.id.videoPlayer;
      videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VideoStartBinding((ConstraintLayout) rootView, binding_appBarLayout,
          buttonTryThisStyle, binding_layoutReport, videoPlayer);
    }
    // The resource name of the id left by the failed lookup becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
