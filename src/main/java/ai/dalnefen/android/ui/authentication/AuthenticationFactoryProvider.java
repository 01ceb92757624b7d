/*
 * Zero-argument Kotlin function that returns the activity's default view-model factory for
 * AuthenticationActivity's ViewModelLazy. Because Hilt_AuthenticationActivity overrides that
 * getter, the factory returned is Hilt's.
 */
package ai.dalnefen.android.ui.authentication;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AuthenticationFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public AuthenticationFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }
}
