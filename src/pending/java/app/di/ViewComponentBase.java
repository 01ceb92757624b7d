package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;

import dagger.hilt.internal.GeneratedComponent;

/**
 * View-scoped component for views not attached to a fragment.
 */
@ViewScoped
public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent {
}
