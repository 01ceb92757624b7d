/*
 * View binding for the photo and video hint layout. inflate creates the layout detached and passes
 * it to bind, which looks up the title and the confirm button by id. For the hints list it gets a
 * data binding from the included view and wraps all of them in an immutable holder. The root is
 * exposed as its LinearLayout type through getRoot.
 */
package ai.dalnefen.android.k;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.ListBinding;

/**
 * View binding of the photo/video hint dialog (fragment_photo_video_hint): the title, the hints'
 * list (the hints_recycler_view include) and the confirm button.
 */
public final class PhotoVideoHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A data binding rather than a plain view, fetched from the included layout's root by
   * DataBindingUtil.
   */
  @NonNull
  public final ListBinding hintsContent;

  @NonNull
  public final MaterialButton confirmButton;

  private PhotoVideoHintBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull ListBinding hintsContent, @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.hintsContent = hintsContent;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the parent's layout params apply; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static PhotoVideoHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_video_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoVideoHintBinding bind(@NonNull View rootView) {
    // DataBindingUtil.bind returns the binding already attached to that view if there is one,
    // otherwise it creates one.
    ListBinding hintsContent = DataBindingUtil.bind(rootView.findViewById(R.id.hints_content));
    // The cast assumes the layout's root is a LinearLayout; any other root type throws a
    // ClassCastException.
    return new PhotoVideoHintBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_text),
        hintsContent, rootView.findViewById(R.id.confirm_button));
  }
}
