/*
 * Abstract binding type for the fragment_photo_main layout; it exposes no views or variables of
 * its own and forwards the binding component, root and local field count to ViewDataBinding.
 * inflate passes DataBindingUtil's default component to inflateWithComponent, which inflates the
 * layout through inflateInternal and returns the binding built for it.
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
import androidx.fragment.app.FragmentContainerView;

@SuppressWarnings("deprecation")
public abstract class PhotoMainBinding extends ViewDataBinding {

  protected PhotoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView camNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PhotoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoMainBinding>inflateInternal(inflater, R.layout.fragment_photo_main, root, attachToRoot, component);
  }
}
