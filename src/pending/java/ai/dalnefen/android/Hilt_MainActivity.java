/*
 * Base for MainActivity that owns its Hilt activity component and injects the activity's fields.
 * The component manager is created lazily, once, on the first generatedComponent call, which
 * onCreate triggers through inject. getDefaultViewModelProviderFactory hands the Hilt factory to
 * any view-model lookup that asks the activity for its default.
 */
package ai.dalnefen.android;

import ai.dalnefen.android.base.view.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager {
  /** Lazy component holder supplier. */
  private volatile ActivityComponentManager componentManager;

  /** Protects componentManager. */
  private final Object lock = new Object();

  /**
   * Returns the {@link ActivityComponentManager} instance.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets reads after creation skip the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new {@link ActivityComponentManager} instance. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Injection is performed prior to super.onCreate. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // MainActivity.onCreate reaches this through super.onCreate, so analytics and signInIntent are
    // already injected when its own body continues.
    this.inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }

  /** Prefers the Hilt factory for this activity, else the inherited default. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =
        DefaultViewModelFactories.getActivityFactory(this);
    return defaultFactory != null
        ? defaultFactory
        : super.getDefaultViewModelProviderFactory();
  }
}
