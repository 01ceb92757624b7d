/*
 * Pairs two thumbnail records, an inside thumbnail and a plain thumbnail, read from JSON by Gson;
 * either may be null. Equality and hashing delegate to InsideThumbnail for both fields.
 */
package app.drafts.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Medias {

   @SerializedName("inside_thumbnail")
   private final InsideThumbnail insideThumbnail;

   @SerializedName("thumbnail")
   private final InsideThumbnail thumbnail;

   public final InsideThumbnail getInsideThumbnail() {
      return insideThumbnail;
   }

   public final InsideThumbnail getThumbnail() {
      return thumbnail;
   }

   /**
    * The first argument is stored as insideThumbnail and the second as thumbnail.
    */
   public Medias(InsideThumbnail seenMessage, InsideThumbnail seenBody) {
      insideThumbnail = seenMessage;
      thumbnail = seenBody;
   }

   public Medias(InsideThumbnail insideThumbnail, InsideThumbnail thumbnail, int mask, DefaultConstructorMarker marker) {
      // Bit 1 of mask nulls the first argument and bit 2 the second; the no-argument constructor
      // passes 3 to null both.
      this((mask & 1) != 0 ? null : insideThumbnail, (mask & 2) != 0 ? null : thumbnail);
   }

   public Medias() {
      this(null, null, 3, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Medias)) {
         return false;
      }
      Medias medias = (Medias) obj;
      if (!Intrinsics.areEqual(insideThumbnail, medias.insideThumbnail) || !Intrinsics.areEqual(thumbnail, medias.thumbnail)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Result is the insideThumbnail hash times 31 plus the thumbnail hash, nulls as 0, so two
      // nulls give 0.
      InsideThumbnail insideThumbnail = this.insideThumbnail;
      int thumbnailHash = 0;
      int insideThumbnailHash = (insideThumbnail == null ? 0 : insideThumbnail.hashCode()) * 31;
      InsideThumbnail thumbnail = this.thumbnail;
      if (thumbnail != null) {
         thumbnailHash = thumbnail.hashCode();
      }
      return insideThumbnailHash + thumbnailHash;
   }

   public String toString() {
      return "Medias(insideThumbnail=" + insideThumbnail + ", thumbnail=" + thumbnail + ')';
   }
}
