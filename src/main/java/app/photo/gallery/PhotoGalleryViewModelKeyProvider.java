package app.photo.gallery;

import codec.StringCodec;

import provision.KeyProvider;

public final class PhotoGalleryViewModelKeyProvider implements KeyProvider {
  /**
   * Returns the gallery key after passing it through StringCodec.decode.
   */
  public static String provide() {
    return StringCodec.requireNonNull(PhotoGalleryViewModelKeys.getViewModelKey());
  }
}
