/*
 * Contract that the generated component implements to fill a FileUploadService's injected fields.
 */
package ai.dalnefen.android.services.video.upload;

public interface FileUploadServiceInjector {
  void inject(FileUploadService fileUploadService);
}
