package ai.dalnefen.android.ui.video.view;

import ai.dalnefen.android.base.view.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.h0;

public abstract class Hilt_ViewVideoActivity extends BaseActivity
    implements f.a.c.c_2 {
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The manager is built at most once: the volatile field and the second null check under the lock
   * stop two threads from creating separate instances.
   */
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injected fields are already set when the base
    // class's onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    ((ViewVideoActivityInjector) f())
        .injectViewVideoActivity((ai.dalnefen.android.ui.video.view.ViewVideoActivity) f.a.c.e_2.a(this));
  }

  @Override
  public h0.b z() {
    // If this returns null, the superclass factory is used instead.
    h0.b defaultFactory = f.a.b.c.c.a.a(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.z();
  }
}
