/*
 * Abstract binding type for the fragment_dialog_feed_post layout, exposing two included item
 * bindings and the toolbar while a concrete subclass wires them from the inflated views. inflate
 * supplies DataBindingUtil's default component and delegates to inflateWithComponent. That method
 * inflates the layout resource through ViewDataBinding.inflateInternal and returns the binding
 * made for it.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("deprecation")
public abstract class DialogFeedPostBinding extends ViewDataBinding {

  @NonNull
  public final ForYouFeedItemBinding feedInclude;

  @NonNull
  public final ForYouVideoItemBinding feedVideoInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  protected DialogFeedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ForYouFeedItemBinding feedInclude,
      ForYouVideoItemBinding feedVideoInclude, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedInclude = feedInclude;
    this.feedVideoInclude = feedVideoInclude;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DialogFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedPostBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is whichever binding DataBindingUtil creates for this layout resource, typed as
    // this class.
    return ViewDataBinding.<DialogFeedPostBinding>inflateInternal(inflater, R.layout.fragment_dialog_feed_post, root, attachToRoot, component);
  }
}
