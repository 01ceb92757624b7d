/*
 * Declares the inject call that the fragment base class makes on its Hilt component.
 */
package app.photo.gallery;

import ai.dalnefen.android.ui.photo.gallery.PhotoGalleryFragment;

public interface PhotoGalleryFragmentInjector {
  void inject(PhotoGalleryFragment arg0);
}
