/*
 * Returns the fully qualified view-model class name under which Hilt's view-model key set
 * registers this view model.
 */
package app.photo.gallery;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PhotoGalleryViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    return "ai.dalnefen.android.ui.photo.gallery.GalleryViewModel";
  }
}
