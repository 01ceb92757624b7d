package app.di;

import ai.dalnefen.android.ui.MainActivityInjector;
import ai.dalnefen.android.ui.authentication.AuthenticationActivityInjector;
import ai.dalnefen.android.ui.photo.PhotoActivityComponent;
import ai.dalnefen.android.ui.settings.SettingsActivityInjector;
import ai.dalnefen.android.ui.video.VideoActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scoped component: one instance per activity, exposing each activity injector plus the
 * entry points Hilt's view-model factories and fragment and view component builders look up.
 */
@ActivityScoped
public abstract class ActivityComponentBase implements
        MainActivityInjector,
        AuthenticationActivityInjector,
        PhotoActivityComponent,
        SettingsActivityInjector,
        VideoActivityComponent,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
}
