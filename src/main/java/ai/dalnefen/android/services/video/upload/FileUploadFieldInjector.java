/*
 * Sets FileUploadService's repo field from outside the class, so the injector can assign it.
 */
package ai.dalnefen.android.services.video.upload;

import app.repository.VideosRepository;

public final class FileUploadFieldInjector {
  public static void injectService(FileUploadService instance, VideosRepository service) {
    instance.repo = service;
  }
}
