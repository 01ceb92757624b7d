/*
 * Holds the camera screen's navigation argument, a single int styleId, and converts it to and from
 * a Bundle under the key "styleId". A missing value becomes -1, both when reading a Bundle without
 * the key and when using the no-argument constructor.
 */
package photocamera;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoCameraFragmentArgs implements NavArgs {
   private final int styleId;
   public static final PhotoCameraFragmentArgs.Companion Companion = new PhotoCameraFragmentArgs.Companion((DefaultConstructorMarker)null);

   public final int getStyleId() {
      return this.styleId;
   }

   public PhotoCameraFragmentArgs(int styleId) {
      this.styleId = styleId;
   }

   /**
    * Bit 1 of defaultsMask selects the default. A mask of 1 yields styleId -1 whatever was passed,
    * and a mask of 0 keeps the given value.
    */
   public PhotoCameraFragmentArgs(int styleId, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? -1 : styleId);
   }

   public PhotoCameraFragmentArgs() {
      this(0, 1, (DefaultConstructorMarker)null);
   }

   public static final PhotoCameraFragmentArgs fromBundle(Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   public final Bundle toBundle() {
      Bundle result = new Bundle();
      // The key is always written, so a round trip through fromBundle returns an equal object,
      // including for -1.
      result.putInt("styleId", this.styleId);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PhotoCameraFragmentArgs)) {
         return false;
      } else {
         PhotoCameraFragmentArgs otherArgs = (PhotoCameraFragmentArgs)other;
         return this.styleId == otherArgs.styleId;
      }
   }

   @Override
   public int hashCode() {
      // Consistent with equals, which compares only styleId.
      return Integer.valueOf(this.styleId).hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("PhotoCameraFragmentArgs(styleId=").append(this.styleId).append(')');
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public final PhotoCameraFragmentArgs fromBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         bundle.setClassLoader(PhotoCameraFragmentArgs.class.getClassLoader());
         int styleId;
         // containsKey tells an absent key from a stored 0, so only absence falls back to -1.
         if(bundle.containsKey("styleId")) {
            styleId = bundle.getInt("styleId");
         } else {
            styleId = -1;
         }

         return new PhotoCameraFragmentArgs(styleId);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
