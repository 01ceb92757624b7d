/*
 * Abstract data-binding base for the message bottom sheet layout: it exposes the close button and
 * holds the message text in a bindable field, while the static inflate methods build the concrete
 * subclass through the data-binding runtime, and that subclass implements setMessage.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetMessageBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;

  @Bindable
  protected String message;

  protected BottomSheetMessageBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static BottomSheetMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Delegates to the four-argument form with the default binding component set on
    // DataBindingUtil, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object _bindingComponent) {
    // inflateInternal inflates the fixed message sheet layout and returns the binding the runtime
    // maps to it; the cast succeeds only if that binding extends this class.
    return (BottomSheetMessageBinding) inflateInternal(inflater,
        R.layout.fragment_bottom_sheet_dialog_message, parent, attachToParent, _bindingComponent);
  }

  public abstract void setMessage(@Nullable final String message);
}
