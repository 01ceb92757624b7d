/*
 * Holds media dimensions, width and height as ints, and a float duration, all read from JSON and
 * marked @Expose for Gson.
 */
package app.drafts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Properties {

   @Expose
   @SerializedName("width")
   private final int width;

   @Expose
   @SerializedName("height")
   private final int height;

   @Expose
   @SerializedName("duration")
   private final float duration;

   public final float getDuration() {
      return duration;
   }

   public final int getHeight() {
      return height;
   }

   public final int getWidth() {
      return width;
   }

   public Properties(int width, int height, float duration) {
      this.width = width;
      this.height = height;
      this.duration = duration;
   }

   public Properties(int width, int height, float duration, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2 and 4 of mask reset width, height and duration to zero; 7 resets all three.
      this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? 0.0f : duration);
   }

   public Properties() {
      this(0, 0, 0.0f, 7, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Properties)) {
         return false;
      }
      Properties properties = (Properties) obj;
      // Boxing duration into Float makes the comparison bitwise: NaN equals NaN, while 0.0f and
      // -0.0f count as different.
      if (width != properties.width || height != properties.height || !Intrinsics.areEqual(Float.valueOf(duration), Float.valueOf(properties.duration))) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Float.floatToIntBits keeps the hash consistent with that bitwise equality; width 2, height
      // 3 and duration 0.0f give (2 * 31 + 3) * 31 + 0 = 2015.
      return (((width * 31) + height) * 31) + Float.floatToIntBits(duration);
   }

   public String toString() {
      return "Properties(width=" + width + ", height=" + height + ", duration=" + duration + ')';
   }
}
