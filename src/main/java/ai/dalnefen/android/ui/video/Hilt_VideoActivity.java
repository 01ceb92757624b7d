/*
 * Base activity that performs dependency injection for VideoActivity. The constructor registers a
 * context-available listener, and that listener calls injectActivity. injectActivity gets the
 * activity component from a lazily built component manager, casts it to VideoActivityComponent and
 * injects the subclass instance. The manager is created once under a double-checked lock. The
 * default ViewModel factory is wrapped by Hilt's activity factory around the superclass factory.
 */
package ai.dalnefen.android.ui.video;

import ai.dalnefen.android.ui.authentication.GoogleAuthenticationActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_VideoActivity extends GoogleAuthenticationActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager published inside the synchronized block is seen fully built by
     * threads that read it without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards injectActivity so the component injects this instance at most once, even if the
     * listener fires again.
     */
    private boolean injected = false;

    Hilt_VideoActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VideoActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager to be stored in this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a call that re-enters during injection does
            // nothing.
            injected = true;
            ((VideoActivityComponent) generatedComponent()).inject((VideoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
