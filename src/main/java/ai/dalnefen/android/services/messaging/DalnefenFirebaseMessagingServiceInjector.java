package ai.dalnefen.android.services.messaging;

/**
 * Hilt's generated component is cast to this to inject the service.
 */
public interface DalnefenFirebaseMessagingServiceInjector {
  /**
   * Implemented by the component that supplies DalnefenFirebaseMessagingService's dependencies.
   */
  void inject(DalnefenFirebaseMessagingService dalnefenFirebaseMessagingService);
}
