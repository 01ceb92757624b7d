/*
 * Zero-argument Kotlin function that ViewModelLazy calls to get AuthenticationActivity's
 * ViewModelStore, which keeps its SignInViewModel across recreation.
 */
package ai.dalnefen.android.ui.authentication;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AuthenticationStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }

    public AuthenticationStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
