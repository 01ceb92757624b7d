/*
 * Holds the sign-in sheet's views as public fields and inflates
 * fragment_bottom_sheet_dialog_sign_in through the default data binding component, which picks the
 * implementing class that fills the fields.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base data binding of the sign-in bottom sheet (fragment_bottom_sheet_dialog_sign_in); SignInSheetBinding
 * supplies its views.
 */
public abstract class SignInBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView footerTextPrivacy;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView title;

  /**
   * Called by the implementing binding with the views it mapped; each of the seven fields is final
   * and set once here. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected SignInBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton snapchatButton, MaterialTextView footerText, MaterialTextView footerTextPrivacy,
      MaterialTextView messageText, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.footerTextPrivacy = footerTextPrivacy;
    this.messageText = messageText;
    this.title = title;
  }

  /**
   * root may be null; then the inflater makes no layout parameters for the sheet's root and
   * attachToRoot has no effect.
   */
  @NonNull
  public static SignInBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the generic result of inflateInternal, so the concrete type comes from the binding
    // class registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_sign_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
