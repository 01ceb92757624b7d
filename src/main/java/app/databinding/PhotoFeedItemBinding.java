/*
 * Abstract data-binding base for the item_photo_feed layout, exposing a cover image and three text
 * views that the subclass constructor assigns once. Its static inflate methods create the concrete
 * binding through the data-binding runtime, which picks the implementation mapped to that layout.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PhotoFeedItemBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final MaterialTextView likesCountText;

  @NonNull
  public final MaterialTextView styleNameText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order differs from field order, with titleText first, and the subclass must pass its
   * slots in this order.
   */
  protected PhotoFeedItemBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final MaterialTextView titleText,
      @NonNull final ShapeableImageView coverImage,
      @NonNull final MaterialTextView likesCountText,
      @NonNull final MaterialTextView styleNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.likesCountText = likesCountText;
    this.styleNameText = styleNameText;
    this.titleText = titleText;
  }

  @NonNull
  public static PhotoFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object _bindingComponent) {
    // The cast relies on the runtime mapping item_photo_feed to a subclass of this type.
    return (PhotoFeedItemBinding) inflateInternal(inflater,
        R.layout.item_photo_feed, parent, attachToParent, _bindingComponent);
  }
}
