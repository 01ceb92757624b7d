package app.di;

import ai.dalnefen.android.services.messaging.DalnefenFirebaseMessagingServiceInjector;
import ai.dalnefen.android.services.video.upload.FileUploadServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-scoped component; it injects the upload service and the push service.
 */
@ServiceScoped
public abstract class ServiceComponentBase implements FileUploadServiceInjector, DalnefenFirebaseMessagingServiceInjector, ServiceComponent, GeneratedComponent {
}
