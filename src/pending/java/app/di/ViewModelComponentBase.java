package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;

import dagger.hilt.internal.GeneratedComponent;

/**
 * One instance per view model; exposes the view-model factory map to Hilt's factory.
 */
@ViewModelScoped
public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
