/*
 * Groups the sources of one photo: an original string, an Option with its own strings, and a
 * thumbnail string. Only original and option have getters; thumbnail is still read from JSON and
 * takes part in equals, hashCode and toString.
 */
package app.drafts.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Sources {

   @SerializedName("original")
   private final String original;

   @SerializedName("option")
   private final Option option;

   @SerializedName("thumbnail")
   private final String thumbnail;

   public final Option getOption() {
      return option;
   }

   public final String getOriginal() {
      return original;
   }

   public Sources(String original, Option option, String thumbnail) {
      this.original = original;
      this.option = option;
      this.thumbnail = thumbnail;
   }

   public Sources(String original, Option option, String thumbnail, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2 and 4 of mask null original, option and thumbnail; 7 nulls all three.
      this((mask & 1) != 0 ? null : original, (mask & 2) != 0 ? null : option, (mask & 4) != 0 ? null : thumbnail);
   }

   public Sources() {
      this(null, null, null, 7, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Sources)) {
         return false;
      }
      Sources sources = (Sources) obj;
      // Comparing option delegates to Option.equals, which checks all four of its strings.
      if (!Intrinsics.areEqual(original, sources.original) || !Intrinsics.areEqual(option, sources.option) || !Intrinsics.areEqual(thumbnail, sources.thumbnail)) {
         return false;
      }
      return true;
   }

   /**
    * Option contributes through its own hashCode, so two Sources with equal nested options and
    * equal strings hash alike; nulls add 0.
    */
   @Override
   public int hashCode() {
      String original = this.original;
      int thumbnailHash = 0;
      int originalHash = (original == null ? 0 : original.hashCode()) * 31;
      Option option = this.option;
      int optionHash = (originalHash + (option == null ? 0 : option.hashCode())) * 31;
      String thumbnail = this.thumbnail;
      if (thumbnail != null) {
         thumbnailHash = thumbnail.hashCode();
      }
      return optionHash + thumbnailHash;
   }

   public String toString() {
      return "Sources(original=" + ((Object) original) + ", option=" + option + ", thumbnail=" + ((Object) thumbnail) + ')';
   }
}
