/*
 * Injects AuthenticationActivity through its Hilt activity component, passing its MVI type
 * parameters on to BaseMviActivity. The constructor registers a listener, and once a context is
 * available it runs inject, which casts the lazily built component to
 * AuthenticationActivityInjector and hands it this instance. The overridden default view-model
 * factory is what AuthenticationFactoryProvider returns, so SignInViewModel is built by Hilt.
 */
package ai.dalnefen.android.ui.authentication;

import ai.dalnefen.android.base.activity.BaseMviActivity;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base class of the @AndroidEntryPoint AuthenticationActivity; injects it through its Hilt
 * component once a context is available.
 */
public abstract class Hilt_AuthenticationActivity<I extends MviIntent, A extends MviAction, S extends MviState, B extends ViewDataBinding, VM extends BaseMviViewModel<I, A, S>> extends BaseMviActivity<I, A, S, B, VM> implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;


  /**
   * Registering in the constructor puts the listener in place before the context is delivered
   * during creation, so fields are injected before AuthenticationActivity's onCreate body runs.
   */
  Hilt_AuthenticationActivity() {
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
    // Double-checked locking on a volatile field creates exactly one manager even when several
    // threads call this first.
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
    // The flag limits injection to once per instance, even if the context-available callback fires
    // again.
    if (!injected) {
      injected = true;
      ((AuthenticationActivityInjector) generatedComponent())
          .inject(((AuthenticationActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the view models it provides and delegates all others to the inherited
    // default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
