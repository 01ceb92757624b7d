/*
 * Holds the image and likes-count text of a post item layout, both found by id under a
 * ConstraintLayout root. bind looks up both children and throws NullPointerException naming the
 * first missing id. inflate inflates the layout and passes its root to bind.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMyPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView likesCountText;

  private ItemMyPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView likesCountText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.likesCountText = likesCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPostBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break leaves the failing id for the error message.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textLikesCount;
      MaterialTextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails with
      // ClassCastException.
      return new ItemMyPostBinding((ConstraintLayout) rootView, imageView, likesCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the item's own view, then adds it to parent only when
    // asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
