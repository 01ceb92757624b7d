/*
 * Describes one photo from JSON: its Sources, an id, its Properties and a status. Nested objects
 * compare and hash through their own methods, so equality of two photos is deep across Sources,
 * Option and Properties.
 */
package app.drafts.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Photo {

   @SerializedName("sources")
   private final Sources sources;

   @SerializedName("id")
   private final int id;

   @SerializedName("properties")
   private final Properties properties;

   @SerializedName("status")
   private final int status;

   public final int getId() {
      return id;
   }

   public final Properties getProperties() {
      return properties;
   }

   public final Sources getSources() {
      return sources;
   }

   public final int getStatus() {
      return status;
   }

   public Photo(Sources sources, int id, Properties properties, int status) {
      this.sources = sources;
      this.id = id;
      this.properties = properties;
      this.status = status;
   }

   /**
    * Bit 1 nulls sources, 2 zeroes id, 4 nulls properties and 8 zeroes status; 15 applies all
    * four.
    */
   public Photo(Sources sources, int id, Properties properties, int status, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : sources, (mask & 2) != 0 ? 0 : id, (mask & 4) != 0 ? null : properties, (mask & 8) != 0 ? 0 : status);
   }

   public Photo() {
      this(null, 0, null, 0, 15, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Photo)) {
         return false;
      }
      Photo photo = (Photo) obj;
      if (!Intrinsics.areEqual(sources, photo.sources) || id != photo.id || !Intrinsics.areEqual(properties, photo.properties) || status != photo.status) {
         return false;
      }
      return true;
   }

   /**
    * Hash is ((sourcesHash * 31 + id) * 31 + propertiesHash) * 31 + status with nulls as 0; an
    * empty photo with status 1 hashes to 1.
    */
   @Override
   public int hashCode() {
      Sources sources = this.sources;
      int propertiesHash = 0;
      int sourcesHash = (((sources == null ? 0 : sources.hashCode()) * 31) + id) * 31;
      Properties properties = this.properties;
      if (properties != null) {
         propertiesHash = properties.hashCode();
      }
      return ((sourcesHash + propertiesHash) * 31) + status;
   }

   public String toString() {
      return "Photo(sources=" + sources + ", id=" + id + ", properties=" + properties + ", status=" + status + ')';
   }
}
