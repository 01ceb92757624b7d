/*
 * View binding for the item_my_post_video layout: a ConstraintLayout root with two text views and
 * a VideoPlayer. inflate inflates without attaching and then adds the view by hand, so the root is
 * complete before bind looks up its children. bind searches for each child by id in a fixed order
 * and throws on the first one it cannot find, naming that id.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPostVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView likesCountText;

  @NonNull
  public final VideoPlayer videoPlayer;

  private MyPostVideoItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView titleText, @NonNull final MaterialTextView likesCountText,
      @NonNull final VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.likesCountText = likesCountText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPostVideoItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout root
    // itself and not the parent.
    final View root = inflater.inflate(R.layout.item_my_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPostVideoItemBinding bind(@NonNull final View rootView) {
    int id;
    // Each step stores the id it is about to search for, so when a break leaves the block, id
    // names the missing view.
    missingId: {
      id = R.id.length;
      // The view found under the length id is stored as titleText.
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.length);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textLikesCount;
      final MaterialTextView likesCountText = ViewBindings.findChildViewById(rootView, R.id.textLikesCount);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.video_view;
      final VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MyPostVideoItemBinding((ConstraintLayout) rootView, titleText, likesCountText, videoPlayer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
