/*
 * Describes one style record from JSON: nested Medias, usage counts, flags, ordering, name, an
 * untyped options list, a model string, id, type and status. Fields are non-final and no
 * constructor is declared, so the default constructor leaves them at null, 0 or false until Gson
 * fills them. equals, hashCode and toString take all thirteen fields into account.
 */
package app.drafts.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Style {

   @SerializedName("medias")
   private Medias medias;

   @SerializedName("used_count")
   private int usedCount;

   /**
    * cropFace and groupPhoto have no getter but still count in equality, hashing and the text
    * form.
    */
   @SerializedName("crop_face")
   private boolean cropFace;

   @SerializedName("is_pro")
   private boolean isPro;

   @SerializedName("ordering")
   private int ordering;

   @SerializedName("name")
   private String name;

   /**
    * Elements are typed as Object, so their runtime type depends on how Gson parsed the JSON;
    * equality uses the list's own equals, element by element.
    */
   @SerializedName("options")
   private List<Object> options;

   @SerializedName("model")
   private String model;

   @SerializedName("id")
   private int id;

   @SerializedName("type")
   private int type;

   @SerializedName("user_used_count")
   private int userUsedCount;

   @SerializedName("group_photo")
   private boolean groupPhoto;

   @SerializedName("status")
   private int status;

   public final int getId() {
      return id;
   }

   public final Medias getMedias() {
      return medias;
   }

   public final String getModel() {
      return model;
   }

   public final String getName() {
      return name;
   }

   /**
    * Returns the stored list itself, so changes made through it show up in equals and hashCode of
    * this style.
    */
   public final List<Object> getOptions() {
      return options;
   }

   public final int getOrdering() {
      return ordering;
   }

   public final int getStatus() {
      return status;
   }

   public final int getType() {
      return type;
   }

   public final int getUsedCount() {
      return usedCount;
   }

   public final int getUserUsedCount() {
      return userUsedCount;
   }

   public final boolean isPro() {
      return isPro;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Style)) {
         return false;
      }
      Style style = (Style) obj;
      if (!Intrinsics.areEqual(medias, style.medias) || usedCount != style.usedCount || cropFace != style.cropFace || isPro != style.isPro || ordering != style.ordering || !Intrinsics.areEqual(name, style.name) || !Intrinsics.areEqual(options, style.options) || !Intrinsics.areEqual(model, style.model) || id != style.id || type != style.type || userUsedCount != style.userUsedCount || groupPhoto != style.groupPhoto || status != style.status) {
         return false;
      }
      return true;
   }

   /**
    * Hash folds fields in declaration order with multiplier 31, booleans as 1 or 0 and null
    * references as 0.
    */
   @Override
   public int hashCode() {
      Medias medias = this.medias;
      int modelHash = 0;
      int cropFaceHash = ((((medias == null ? 0 : medias.hashCode()) * 31) + usedCount) * 31) + (cropFace ? 1 : 0);
      int nameHash = ((((((cropFaceHash * 31) + (isPro ? 1 : 0)) * 31) + ordering) * 31) + (name == null ? 0 : name.hashCode())) * 31;
      List<Object> options = this.options;
      int optionsHash = (nameHash + (options == null ? 0 : options.hashCode())) * 31;
      String model = this.model;
      if (model != null) {
         modelHash = model.hashCode();
      }
      return ((((((((((optionsHash + modelHash) * 31) + id) * 31) + type) * 31) + userUsedCount) * 31) + (groupPhoto ? 1 : 0)) * 31) + status;
   }

   public String toString() {
      return "Style(medias=" + medias + ", usedCount=" + usedCount + ", cropFace=" + cropFace + ", isPro=" + isPro + ", ordering=" + ordering + ", name=" + ((Object) name) + ", options=" + options + ", model=" + ((Object) model) + ", id=" + id + ", type=" + type + ", userUsedCount=" + userUsedCount + ", groupPhoto=" + groupPhoto + ", status=" + status + ')';
   }
}
