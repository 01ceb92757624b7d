package app.photo.gallery;

import codec.StringCodec;

import provision.KeyProvider;

public final class PhotoGalleryViewModelKeyProvider implements KeyProvider {
  /**
   * Returns the gallery key after the provider null check (StringCodec.requireNonNull).
   */
  public static String provide() {
    return StringCodec.requireNonNull(PhotoGalleryViewModelKeys.getViewModelKey());
  }
}
