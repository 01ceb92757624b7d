/*
 * Immutable value holding one thumbnail record read from JSON, with src, user name, name, id and
 * type mapped by Gson through their serialized names. Equality, hashing and the text form cover
 * all five fields, so two records match only when every field matches.
 */
package app.drafts.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsideThumbnail {

   @SerializedName("src")
   private final String src;

   @SerializedName("user_name")
   private final String userName;

   @SerializedName("name")
   private final String name;

   @SerializedName("id")
   private final int id;

   @SerializedName("type")
   private final int type;

   public final int getId() {
      return id;
   }

   public final String getSrc() {
      return src;
   }

   public final String getUserName() {
      return userName;
   }

   public InsideThumbnail(String src, String userName, String name, int id, int type) {
      this.src = src;
      this.userName = userName;
      this.name = name;
      this.id = id;
      this.type = type;
   }

   /**
    * Each set bit of mask replaces one argument with its default, in parameter order: bit 1 src, 2
    * userName, 4 name, 8 id, 16 type; strings fall back to null and ints to 0.
    */
   public InsideThumbnail(String src, String userName, String name, int id, int type, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : src, (mask & 2) != 0 ? null : userName, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? 0 : id, (mask & 16) != 0 ? 0 : type);
   }

   public InsideThumbnail() {
      // Mask 31 sets all five bits, so every field starts as null or 0.
      this(null, null, null, 0, 0, 31, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof InsideThumbnail)) {
         return false;
      }
      InsideThumbnail insideThumbnail = (InsideThumbnail) obj;
      if (!Intrinsics.areEqual(src, insideThumbnail.src) || !Intrinsics.areEqual(userName, insideThumbnail.userName) || !Intrinsics.areEqual(name, insideThumbnail.name) || id != insideThumbnail.id || type != insideThumbnail.type) {
         return false;
      }
      return true;
   }

   /**
    * Hash folds fields in declaration order with multiplier 31, a null string counting as 0; with
    * all strings null, id 1 and type 2 it gives 1 * 31 + 2 = 33.
    */
   @Override
   public int hashCode() {
      String src = this.src;
      int nameHash = 0;
      int srcHash = (src == null ? 0 : src.hashCode()) * 31;
      String userName = this.userName;
      int userNameHash = (srcHash + (userName == null ? 0 : userName.hashCode())) * 31;
      String name = this.name;
      if (name != null) {
         nameHash = name.hashCode();
      }
      return ((((userNameHash + nameHash) * 31) + id) * 31) + type;
   }

   public String toString() {
      return "InsideThumbnail(src=" + ((Object) src) + ", userName=" + ((Object) userName) + ", name=" + ((Object) name) + ", id=" + id + ", type=" + type + ')';
   }
}
