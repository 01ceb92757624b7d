/*
 * Base class that wires LeftMenuActivity into Hilt dependency injection. onCreate first gets the
 * activity component from a lazily built component manager and injects the concrete activity. Only
 * then does it run the base activity's onCreate, so injected fields are set before any setup. It
 * also swaps in Hilt's view-model factory when one is returned.
 */
package ai.dalnefen.android.ui.menu;

import ai.dalnefen.android.base.activity.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LeftMenuActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the common path skip the lock. The
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The cast succeeds only if the generated component implements LeftMenuComponent;
        // otherwise it throws ClassCastException.
        LeftMenuComponent appJetpackComponent = (LeftMenuComponent) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        appJetpackComponent.injectLeftMenuActivity((LeftMenuActivity) this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependencies must be injected before the activity's own setup runs.
        this.injectActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        // Falls back to the platform default factory when Hilt returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
