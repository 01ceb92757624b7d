/*
 * Gives the messaging service its Hilt component and has that component inject the service's
 * fields in onCreate.
 */
package ai.dalnefen.android.services.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that holds the Hilt component manager and injects DalnefenFirebaseMessagingService on
 * creation, as HiltFileUploadService does for the upload service.
 */
public abstract class HiltDalnefenFirebaseMessagingService extends FirebaseMessagingService implements
    GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltDalnefenFirebaseMessagingService() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag keeps injection to at most once per instance. The casts need this object to be a
      // DalnefenFirebaseMessagingService and the component to implement the injector, or they
      // throw ClassCastException.
      injected = true;
      ((DalnefenFirebaseMessagingServiceInjector) generatedComponent())
          .inject(
              ((DalnefenFirebaseMessagingService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so fields are set before the base class's creation
    // runs.
    inject();
    super.onCreate();
  }
}
