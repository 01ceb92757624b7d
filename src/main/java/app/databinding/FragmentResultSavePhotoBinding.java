/*
 * Looks up the views of a photo result layout by id and holds them for typed access, with the
 * toolbar wrapped in its own ToolbarBinding. bind checks each required child in turn and throws
 * NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentResultSavePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final MaterialButton saveShareButton;

  @NonNull
  public final AppCompatCheckBox checkboxSave;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentResultSavePhotoBinding(@NonNull FrameLayout rootView, @NonNull View deleteButton,
      @NonNull MaterialButton saveShareButton, @NonNull AppCompatCheckBox saveCheckBox,
      @NonNull FrameLayout photoContainer, @NonNull ShapeableImageView photoImage,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnDelete = deleteButton;
    this.saveShareButton = saveShareButton;
    this.checkboxSave = saveCheckBox;
    this.photoContainer = photoContainer;
    this.imageView = photoImage;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultSavePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of the labelled block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.btn_delete;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_save_share;
      MaterialButton saveShareButton = ViewBindings.findChildViewById(rootView, id);
      if (saveShareButton == null) {
        break missingId;
      }

      id = R.id.checkbox_save;
      AppCompatCheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      // The photo container is the root itself rather than a child, so this step has no lookup and
      // cannot fail. getRoot and photoContainer return the same view.
      FrameLayout photoContainer = (FrameLayout) rootView;

      id = R.id.image_view;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar child is handed to ToolbarBinding.bind, which resolves that child's own views.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentResultSavePhotoBinding((FrameLayout) rootView, deleteButton,
          saveShareButton, saveCheckBox, photoContainer, photoImage, binding_toolbarLayout);
    }
    // This is reached only through a break. getResourceName turns the int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentResultSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root view, which bind expects.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_result_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
