/*
 * Holds the navigation arguments for the gallery screen, a style id and an optional style name,
 * and rebuilds them from a Bundle. A missing id falls back to -1 and a missing name falls back to
 * null. These fallbacks apply in fromBundle and in the defaulting constructors alike.
 */
package app.photo.gallery;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryFragmentArgs implements NavArgs {
  public static final Companion Companion = new Companion(null);
  private final int styleId;

  private final String styleName;

  public PhotoGalleryFragmentArgs(int styleId, String styleName) {
    this.styleId = styleId;
    this.styleName = styleName;
  }

  public final int getStyleId() {
    return this.styleId;
  }

  // Bits of mask mark the arguments that take their default values
  public PhotoGalleryFragmentArgs(int styleId, String styleName, int mask,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 swaps styleId for -1 and bit 2 swaps styleName for null; for example, mask 3 gives
    // (-1, null).
    this((mask & 1) != 0 ? -1 : styleId, (mask & 2) != 0 ? null : styleName);
  }

  public PhotoGalleryFragmentArgs() {
    // Mask 3 defaults both arguments, so the 0 passed here is discarded.
    this(0, null, 3, null);
  }

  public static final PhotoGalleryFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PhotoGalleryFragmentArgs)) {
      return false;
    }
    PhotoGalleryFragmentArgs o = (PhotoGalleryFragmentArgs)other;
    if (this.styleId != o.styleId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.styleName, o.styleName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.styleId;
    result = result * 31;
    String name = this.styleName;
    // Example: styleId 2 with a null name gives 2 * 31 + 0 = 62.
    result += name == null ? 0 : name.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "PhotoGalleryFragmentArgs(styleId=" + styleId + ", styleName=" + styleName + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    public final PhotoGalleryFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Set before any read so that values are unmarshalled with this class's loader.
      bundle.setClassLoader(PhotoGalleryFragmentArgs.class.getClassLoader());
      // An absent key yields -1; a key that is present but holds a non-int value reads as 0,
      // following Bundle.getInt.
      int styleId = bundle.containsKey("styleId") ? bundle.getInt("styleId") : -1;
      String styleName = bundle.containsKey("styleName") ? bundle.getString("styleName") : null;
      return new PhotoGalleryFragmentArgs(styleId,styleName);
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
