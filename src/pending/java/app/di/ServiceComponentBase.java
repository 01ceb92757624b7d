package app.di;

import ai.dalnefen.android.services.video.upload.FileUploadServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-scoped component; it exists only to inject the upload service.
 */
@ServiceScoped
public abstract class ServiceComponentBase implements FileUploadServiceInjector, ServiceComponent, GeneratedComponent {
}
