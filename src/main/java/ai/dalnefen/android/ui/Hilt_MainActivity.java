/*
 * Injects MainActivity through its Hilt activity component. The constructor registers a listener,
 * and when the activity's context becomes available the listener calls inject. inject casts the
 * lazily built component to MainActivityInjector and passes this instance, cast to MainActivity.
 * The default view-model factory is also replaced, so view models obtained through it, such as
 * GoogleAuthenticationActivity's SignInViewModel, come from Hilt.
 */
package ai.dalnefen.android.ui;

import ai.dalnefen.android.ui.authentication.GoogleAuthenticationActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base class of MainActivity that injects it through its Hilt component once a context is
 * available.
 */
public abstract class Hilt_MainActivity extends GoogleAuthenticationActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;


  /**
   * Registering in the constructor puts the listener in place before the framework delivers the
   * context during creation, so injection runs before any subclass onCreate body.
   */
  Hilt_MainActivity() {
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids locking after the first call, and the locked recheck keeps two
    // racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager held by this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Guards against injecting twice if the context-available callback fires again for the same
    // instance.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent())
          .inject(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed as the delegate, so Hilt's factory builds the view models it
    // knows and hands all others to the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
