/*
 * Lazily builds one Hilt component manager per service and casts the component it yields to
 * FileUploadServiceInjector to fill the concrete FileUploadService. This happens before
 * JobIntentService's own onCreate, so injected fields are set before the base class starts
 * handling work.
 */
package ai.dalnefen.android.services.video.upload;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that holds the Hilt component manager and injects FileUploadService on creation.
 */
public abstract class HiltFileUploadService extends JobIntentService implements
    GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltFileUploadService() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under the lock makes sure concurrent first callers create only one manager.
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
   * Creates the component manager held by this service.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag makes injection happen once per instance even if inject is called again.
    if (!injected) {
      injected = true;
      ((FileUploadServiceInjector) generatedComponent())
          .inject(
              ((FileUploadService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injection precedes super.onCreate so the base class setup already sees the injected fields.
    inject();
    super.onCreate();
  }
}
