/*
 * Abstract data-binding base for the fragment_for_you_main layout, with static inflate methods
 * that create the concrete binding through the data-binding runtime.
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

public abstract class ForYouMainBinding extends ViewDataBinding {

    protected ForYouMainBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final FragmentContainerView navHostContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  @NonNull
  public static ForYouMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil, or null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForYouMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object _bindingComponent) {
    // The result comes from the runtime's layout-to-binding lookup; the cast assumes that lookup
    // maps this layout to a subclass of this type.
    return (ForYouMainBinding) inflateInternal(inflater,
        R.layout.fragment_for_you_main, parent, attachToParent, _bindingComponent);
  }
}
