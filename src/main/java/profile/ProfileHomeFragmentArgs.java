/*
 * Navigation arguments for the profile home screen: two flags and a video post id. toBundle writes
 * them to a Bundle, and fromBundle reads them back, filling any missing key with its default.
 * Missing values default to false, false and -1 in fromBundle and in the no-argument and masked
 * constructors alike. So decoding an empty Bundle gives an object equal to one from the
 * no-argument constructor.
 */
package profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ProfileHomeFragmentArgs implements NavArgs {
   /**
    * Shared decoder instance; the static fromBundle delegates to it.
    */
   public static final ProfileHomeFragmentArgs.ArgsDecoder Companion = new ProfileHomeFragmentArgs.ArgsDecoder((kotlin.jvm.internal.DefaultConstructorMarker)null);
   private final boolean goToDraft;
   private final boolean goToProfileEdit;
   private final int videoPostId;
   public final boolean getGoToDraft() {
      return this.goToDraft;
   }

   public final boolean getGoToProfileEdit() {
      return this.goToProfileEdit;
   }

   public final int getVideoPostId() {
      return this.videoPostId;
   }

   public ProfileHomeFragmentArgs(boolean goToDraft, boolean goToProfileEdit, int videoPostId) {
      super();
      this.goToDraft = goToDraft;
      this.goToProfileEdit = goToProfileEdit;
      this.videoPostId = videoPostId;
   }

   public final Bundle toBundle() {
      Bundle result = new Bundle();
      result.putBoolean("goToDraft", this.goToDraft);
      result.putBoolean("goToProfileEdit", this.goToProfileEdit);
      // All three keys are always written, so fromBundle never falls back to a default when
      // reading this output.
      result.putInt("videoPostId", this.videoPostId);
      return result;
   }

   // Applies the default values selected by the mask.
   public ProfileHomeFragmentArgs(boolean goToDraft, boolean goToProfileEdit, int videoPostId, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // Each set bit of defaultsMask replaces one argument: bit 1 goToDraft with false, bit 2
      // goToProfileEdit with false, bit 4 videoPostId with -1. Example: mask 4 with (true, false,
      // 9) yields (true, false, -1).
      this((defaultsMask & 1) != 0 ? false : goToDraft,
              (defaultsMask & 2) != 0 ? false : goToProfileEdit,
              (defaultsMask & 4) != 0 ? -1 : videoPostId);
   }

   public ProfileHomeFragmentArgs() {
      // Mask 7 sets all three bits, so the 0 passed here is ignored and videoPostId becomes -1.
      this(false, false, 0, 7, (kotlin.jvm.internal.DefaultConstructorMarker)null);
   }

   public static final ProfileHomeFragmentArgs fromBundle(Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileHomeFragmentArgs)) {
         return false;
      } else {
         ProfileHomeFragmentArgs otherArgs = (ProfileHomeFragmentArgs)other;
         if (this.goToDraft != otherArgs.goToDraft) {
            return false;
         } else if (this.goToProfileEdit != otherArgs.goToProfileEdit) {
            return false;
         } else {
            return this.videoPostId == otherArgs.videoPostId;
         }
      }
   }

   @Override
   public int hashCode() {
      int draftHash = this.goToDraft ? 1 : 0;
      int editHash = this.goToProfileEdit ? 1 : 0;
      // Example: goToDraft true, goToProfileEdit false, videoPostId 5 gives (1*31+0)*31+5 = 966.
      // Equal args always hash alike, since equals and hashCode read the same three fields.
      return (draftHash * 31 + editHash) * 31 + this.videoPostId;
   }

   @Override
   public String toString() {
      return "ProfileHomeFragmentArgs(goToDraft=" + this.goToDraft + ", goToProfileEdit=" + this.goToProfileEdit + ", videoPostId=" + this.videoPostId + ")";
   }

   public static final class ArgsDecoder {
      private ArgsDecoder() {
      }

      public ArgsDecoder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final ProfileHomeFragmentArgs fromBundle(Bundle bundle) {
         // A null bundle throws here, before its class loader is touched.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
         bundle.setClassLoader(ProfileHomeFragmentArgs.class.getClassLoader());
         boolean goToDraft;
         // A missing key yields false; a present key is read as stored.
         if (!bundle.containsKey("goToDraft")) {
            goToDraft = false;
         } else {
            goToDraft = bundle.getBoolean("goToDraft");
         }

         boolean goToProfileEdit;
         if (!bundle.containsKey("goToProfileEdit")) {
            goToProfileEdit = false;
         } else {
            goToProfileEdit = bundle.getBoolean("goToProfileEdit");
         }

         int videoPostId;
         // A missing videoPostId becomes -1, the same default the masked constructor applies, so
         // both paths agree.
         if (bundle.containsKey("videoPostId")) {
            videoPostId = bundle.getInt("videoPostId");
         } else {
            videoPostId = -1;
         }

         return new ProfileHomeFragmentArgs(goToDraft, goToProfileEdit, videoPostId);
      }
   }
}
