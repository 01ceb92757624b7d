/*
 * Abstract data-binding base for the fragment_result_save_video layout. It exposes the delete
 * control and its container, a save-or-share button, a save checkbox, a video player, an optional
 * included toolbar binding and a stub for a progress view. Its static inflate methods create the
 * concrete subclass through the data-binding runtime.
 */
package app.databinding;

import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;

public abstract class ResultSaveVideoBinding extends ViewDataBinding {

  @NonNull
  public final View btnDelete;

  @NonNull
  public final MaterialButton btnSaveShare;

  @NonNull
  public final AppCompatCheckBox checkboxSave;

  @NonNull
  public final FrameLayout deleteContainer;

  /**
   * A ViewStubProxy rather than a view: the progress layout exists only once the stub is inflated,
   * and until then its binding is null.
   */
  @NonNull
  public final ViewStubProxy progressVideo;

  /**
   * Nullable because the subclass passes null when the toolbar view was not found in the inflated
   * layout.
   */
  @Nullable
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final VideoPlayer videoPlayer;

  protected ResultSaveVideoBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final View btnDelete, @NonNull final MaterialButton btnSaveShare,
      @NonNull final AppCompatCheckBox checkboxSave,
      @NonNull final FrameLayout deleteContainer,
      @NonNull final ViewStubProxy progressVideo, @Nullable final ToolbarBinding toolbarLayout,
      @NonNull final VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnSaveShare = btnSaveShare;
    this.checkboxSave = checkboxSave;
    this.deleteContainer = deleteContainer;
    this.progressVideo = progressVideo;
    this.toolbarLayout = toolbarLayout;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ResultSaveVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultSaveVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object _bindingComponent) {
    // The cast requires the runtime to map this layout to a subclass of this type.
    return (ResultSaveVideoBinding) inflateInternal(inflater,
        ai.dalnefen.android.R.layout.fragment_result_save_video, parent, attachToParent, _bindingComponent);
  }
}
