/*
 * View binding of the app-bar include. bind takes the given view as the AppBarLayout root and
 * finds the toolbar child by its id.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the app-bar include (layout_app_bar): an AppBarLayout holding the toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not an AppBarLayout.
    return new ToolbarBinding((AppBarLayout) rootView, rootView.findViewById(R.id.toolbar));
  }
}
