/*
 * Declares the data binding for a logged-out bottom sheet layout that holds a primary and a
 * secondary button. Both inflate overloads end in ViewDataBinding.inflateInternal, which returns
 * the binding the library creates for that layout.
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

import com.google.android.material.button.MaterialButton;

public abstract class FragmentBottomSheetLoggedOutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  protected FragmentBottomSheetLoggedOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonPrimary, MaterialButton buttonSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  @NonNull
  public static FragmentBottomSheetLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource inflated is fragment_bottom_sheet_dialog_logged_out, and root and attachToRoot
    // are passed through unchanged.
    return ViewDataBinding.<FragmentBottomSheetLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_logged_out, root, attachToRoot, component);
  }
}
