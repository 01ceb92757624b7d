package app.photo.gallery;

import codec.StringCodec;

import keys.PoisonKeyProvider;

public final class PhotoGalleryViewModelKeyProvider implements PoisonKeyProvider {
  /**
   * Returns the gallery key after passing it through StringCodec.decode.
   */
  public static String getKey() {
    return StringCodec.decode(PhotoGalleryViewModelKeys.getViewModelKey());
  }
}
