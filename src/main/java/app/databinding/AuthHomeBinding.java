/*
 * Declares the data-binding holder for the layout named fragment_auth_home, keeping typed
 * references to two buttons and three text views. Concrete subclasses such as SignInBinding2
 * resolve the views and pass them to the protected constructor, and they also implement the
 * rebinding logic. The static inflate overloads create the layout through the data-binding
 * runtime, using the default binding component when the caller gives none.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AuthHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textThird;

  /**
   * Subclasses pass views already resolved from one inflated layout; the superclass takes the
   * binding component, the root view and the number of observable local fields to track.
   */
  protected AuthHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonFirst, MaterialButton buttonSecond, MaterialButton buttonThird,
      MaterialTextView textFirst, MaterialTextView textSecond, MaterialTextView textThird,
      ImageView imageAppLogo, ImageView imageTextArtwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Delegates with DataBindingUtil's default component, so both overloads share one inflation
   * path.
   */
  @NonNull
  public static AuthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AuthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_auth_home and creates its binding; with
    // attachToRoot false, root only supplies layout params and the caller adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_home, root, attachToRoot, component);
  }
}
