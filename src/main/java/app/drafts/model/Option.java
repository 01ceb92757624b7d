/*
 * Holds one option entry from JSON: a source, an option id, a video thumbnail and a thumbnail, all
 * strings that may be null. Every field carries @Expose, which matters only when the Gson instance
 * is built to serialize exposed fields alone. Two options are equal only when all four strings
 * match, null matching null.
 */
package app.drafts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Option {

   @Expose
   @SerializedName("src")
   private final String src;

   @Expose
   @SerializedName("option_id")
   private final String optionId;

   @Expose
   @SerializedName("video_thumbnail")
   private final String videoThumbnail;

   @Expose
   @SerializedName("thumbnail")
   private final String thumbnail;

   public final String getOptionId() {
      return optionId;
   }

   public final String getSrc() {
      return src;
   }

   public final String getThumbnail() {
      return thumbnail;
   }

   public final String getVideoThumbnail() {
      return videoThumbnail;
   }

   public Option(String src, String optionId, String videoThumbnail, String thumbnail) {
      this.src = src;
      this.optionId = optionId;
      this.videoThumbnail = videoThumbnail;
      this.thumbnail = thumbnail;
   }

   /**
    * Bits 1, 2, 4 and 8 of mask null src, optionId, videoThumbnail and thumbnail respectively; 15
    * sets all four.
    */
   public Option(String src, String optionId, String videoThumbnail, String thumbnail, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : src, (mask & 2) != 0 ? null : optionId, (mask & 4) != 0 ? null : videoThumbnail, (mask & 8) != 0 ? null : thumbnail);
   }

   public Option() {
      this(null, null, null, null, 15, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Option)) {
         return false;
      }
      Option option = (Option) obj;
      // Fields are checked in declaration order and the test stops at the first one that differs.
      if (!Intrinsics.areEqual(src, option.src) || !Intrinsics.areEqual(optionId, option.optionId) || !Intrinsics.areEqual(videoThumbnail, option.videoThumbnail) || !Intrinsics.areEqual(thumbnail, option.thumbnail)) {
         return false;
      }
      return true;
   }

   /**
    * Strings are folded in declaration order with multiplier 31, so swapping values between two
    * fields normally changes the hash; null fields contribute 0.
    */
   @Override
   public int hashCode() {
      String src = this.src;
      int thumbnailHash = 0;
      int srcHash = (src == null ? 0 : src.hashCode()) * 31;
      String optionId = this.optionId;
      int optionIdHash = (srcHash + (optionId == null ? 0 : optionId.hashCode())) * 31;
      String videoThumbnail = this.videoThumbnail;
      int videoThumbnailHash = (optionIdHash + (videoThumbnail == null ? 0 : videoThumbnail.hashCode())) * 31;
      String thumbnail = this.thumbnail;
      if (thumbnail != null) {
         thumbnailHash = thumbnail.hashCode();
      }
      return videoThumbnailHash + thumbnailHash;
   }

   public String toString() {
      return "Option(src=" + ((Object) src) + ", optionId=" + ((Object) optionId) + ", videoThumbnail=" + ((Object) videoThumbnail) + ", thumbnail=" + ((Object) thumbnail) + ')';
   }
}
