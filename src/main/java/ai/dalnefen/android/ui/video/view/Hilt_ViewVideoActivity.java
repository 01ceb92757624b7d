/*
 * Base activity that wires dependency injection into ViewVideoActivity. It lazily builds one
 * ActivityComponentManager, gets the generated component from it, and casts that component to
 * ViewVideoActivityInjector to inject the activity. Injection happens before the superclass
 * onCreate runs. It also swaps in a ViewModel factory from DefaultViewModelFactories and falls
 * back to the superclass factory when that call returns null.
 */
package ai.dalnefen.android.ui.video.view;

import ai.dalnefen.android.base.activity.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ViewVideoActivity extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // null check inside the lock keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate so the injected fields are already set during the
    // base activity's own setup.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    ((ViewVideoActivityInjector) generatedComponent())
        .injectViewVideoActivity((ai.dalnefen.android.ui.video.view.ViewVideoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
