/*
 * View binding for the item_video_feed layout: a CardView root holding a constraint container, an
 * image, a name text, a likes-count text and a VideoPlayer, all required. inflate creates the card
 * and passes it to bind, which looks up each view by id and builds the binding only if all five
 * are found. The first missing view aborts with a NullPointerException naming its resource.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VideoFeedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView likesCountText;

  @NonNull
  public final VideoPlayer videoView;

  private VideoFeedItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView likesCountText, @NonNull VideoPlayer videoView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.nameText = nameText;
    this.likesCountText = likesCountText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the view is attached in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the resource being searched, so a break out of the labelled
    // block leaves it naming the missing view. For example, a layout lacking nameTextView stops at
    // the third lookup and reports that id.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textLikesCount;
      MaterialTextView likesCountText = ViewBindings.findChildViewById(rootView, R.id.textLikesCount);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayer videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; a root of any other type throws
      // ClassCastException here.
      return new VideoFeedItemBinding((CardView) rootView, container, imageView, nameText,
          likesCountText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
