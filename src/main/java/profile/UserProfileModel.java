/*
 * Immutable user profile value: five non-null strings, a likes count and two flags, set once in
 * the constructor and exposed through getters. Equality, hashing and toString cover every field in
 * the same order, so two models built from the same values compare equal and can serve as map
 * keys. The masked constructor fills chosen fields with empty strings, zero or false, and the
 * no-argument constructor uses it to build an all-default model. The likes count can also be read
 * as a string through CountFormatter.
 */
package profile;

import utils.CountFormatter;

public final class UserProfileModel {
   private final String id;
   private final String firstName;
   private final String lastName;
   private final String nickName;
   private final String email;
   private final int likesCount;
   private final boolean isPro;
   private final boolean watermarkEnabled;

   public final String getId() {
      return this.id;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getNickName() {
      return this.nickName;
   }

   public final String getEmail() {
      return this.email;
   }

   public final int getLikesCount() {
      return this.likesCount;
   }

   /**
    * Formatting is left to CountFormatter.format; the raw value stays available from
    * getLikesCount.
    */
   public final String getFormattedLikesCount() {
      return CountFormatter.format(this.likesCount);
   }

   public final boolean isPro() {
      return this.isPro;
   }

   public final boolean isWatermarkEnabled() {
      return this.watermarkEnabled;
   }

   public UserProfileModel(String id, String firstName, String lastName, String nickName, String email, int likesCount, boolean isPro, boolean watermarkEnabled) {
      super();
      // Each string is checked before any field is set, so a null throws and no partly built
      // object escapes. This is what lets hashCode call hashCode on the strings without null
      // tests.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickName, "nickName");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.nickName = nickName;
      this.email = email;
      this.likesCount = likesCount;
      this.isPro = isPro;
      this.watermarkEnabled = watermarkEnabled;
   }

   // Applies the default values selected by the mask.
   public UserProfileModel(String id, String firstName, String lastName, String nickName, String email, int likesCount, boolean isPro, boolean watermarkEnabled, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Each set bit replaces one argument in declaration order: 1 id, 2 firstName, 4 lastName, 8
      // nickName, 16 email, 32 likesCount, 64 isPro, 128 watermarkEnabled. Example: mask 96
      // (32+64) keeps the given strings and watermark flag but sets likesCount to 0 and isPro to
      // false.
      this((defaultsMask & 1) != 0 ? "" : id,
              (defaultsMask & 2) != 0 ? "" : firstName,
              (defaultsMask & 4) != 0 ? "" : lastName,
              (defaultsMask & 8) != 0 ? "" : nickName,
              (defaultsMask & 16) != 0 ? "" : email,
              (defaultsMask & 32) != 0 ? 0 : likesCount,
              (defaultsMask & 64) != 0 ? false : isPro,
              (defaultsMask & 128) != 0 ? false : watermarkEnabled);
   }

   public UserProfileModel() {
      // Mask 255 sets all eight bits, so the null strings passed here are swapped for empty
      // strings before the null checks run. The result has empty strings, zero likes and both
      // flags false.
      this((String)null, (String)null, (String)null, (String)null, (String)null, 0, false, false, 255, (kotlin.jvm.internal.DefaultConstructorMarker)null);
   }

   @Override
   public String toString() {
      return "UserProfileModel(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", nickName=" + this.nickName + ", email=" + this.email + ", likesCount=" + this.likesCount + ", isPro=" + this.isPro + ", watermarkEnabled=" + this.watermarkEnabled + ")";
   }

   @Override
   public int hashCode() {
      // Folds every field with multiplier 31 in declaration order. Int overflow wraps around,
      // which changes the value but not its agreement with equals.
      int result = this.id.hashCode();
      result = result * 31 + this.firstName.hashCode();
      result = result * 31 + this.lastName.hashCode();
      result = result * 31 + this.nickName.hashCode();
      result = result * 31 + this.email.hashCode();
      result = result * 31 + this.likesCount;
      result = result * 31 + (this.isPro ? 1 : 0);
      result = result * 31 + (this.watermarkEnabled ? 1 : 0);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof UserProfileModel)) {
            return false;
         }

         UserProfileModel otherModel = (UserProfileModel)other;
         // Fields are compared in the same order as in hashCode, and the first mismatch returns
         // false.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, otherModel.id)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, otherModel.firstName)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, otherModel.lastName)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nickName, otherModel.nickName)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, otherModel.email)) {
            return false;
         }

         if (this.likesCount != otherModel.likesCount) {
            return false;
         }

         if (this.isPro != otherModel.isPro) {
            return false;
         }

         if (this.watermarkEnabled != otherModel.watermarkEnabled) {
            return false;
         }
      }

      return true;
   }
}
