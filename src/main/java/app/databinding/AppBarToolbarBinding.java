/*
 * Binds an app bar layout to its one required child, the toolbar, and hands both back as one
 * object. The object can only be built through bind, which throws a NullPointerException naming
 * the resource when the toolbar is absent.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    // The root itself is the app bar, so this cast throws ClassCastException for any other view
    // type.
    AppBarLayout appBarToolbar = (AppBarLayout) rootView;

    int id;
    // id holds the resource being looked up, so the code after the block can name it in the error.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarBinding((AppBarLayout) rootView, appBarToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
