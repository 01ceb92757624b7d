/*
 * Builds the navigation actions that leave the profile home screen. The static Companion factory
 * returns one of three private NavDirections classes, each carrying one argument and one action
 * resource id. A caller gets the result from a factory method and hands it to navigation, which
 * reads getActionId and getArguments. Each class packs its argument under a fixed key and picks
 * Parcelable or Serializable storage by checking the argument's declared class. Equality and
 * hashing use that argument alone, so directions built from equal values compare equal.
 */
package profile;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class ProfileHomeFragmentDirections {
   /**
    * The only entry point: the direction classes are private, so callers receive them as
    * NavDirections through these methods.
    */
   public static final ProfileHomeFragmentDirections.DirectionsFactory Companion = new ProfileHomeFragmentDirections.DirectionsFactory((kotlin.jvm.internal.DefaultConstructorMarker)null);

   public static final class DirectionsFactory {
      private DirectionsFactory() {
      }

      /**
       * Each factory method passes its argument through unchanged; no defaults are applied on this
       * path.
       */
      public final NavDirections actionProfileFragmentToProfileEditFragment(boolean fromSettings) {
         return (NavDirections)(new ProfileHomeFragmentDirections.ActionProfileFragmentToProfileEditFragment(fromSettings));
      }

      public final NavDirections actionProfileFragmentHomeToResultSaveFragment(SavePhotoResultData saveResultModel) {
         return (NavDirections)(new ProfileHomeFragmentDirections.ActionProfileFragmentHomeToResultSaveFragment(saveResultModel));
      }

      public final NavDirections actionToShareVideo(SaveVideoResultData videoSaveShareData) {
         return (NavDirections)(new ProfileHomeFragmentDirections.ToShareVideo(videoSaveShareData));
      }

      public DirectionsFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }


   /**
    * Edit-profile action carrying one boolean flag under the key fromSettings.
    */
   private static final class ActionProfileFragmentToProfileEditFragment implements NavDirections {
      private final boolean fromSettings;

      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         // Written even when false, so the destination always finds the key.
         result.putBoolean("fromSettings", this.fromSettings);
         return result;
      }

      // Applies the default value selected by the mask.
      public ActionProfileFragmentToProfileEditFragment(boolean fromSettings, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
         // Bit 1 of the mask swaps the argument for false; other bits have no effect.
         this((defaultsMask & 1) != 0 ? false : fromSettings);
      }

      @Override
      public int getActionId() {
         return R.id.action_profileFragment_to_profileEditFragment;
      }

      @Override
      public boolean equals(Object other) {
         // Equal when it is the same instance, or another instance of this class with the same
         // flag; any other class compares unequal.
         if (this != other) {
            if (!(other instanceof ProfileHomeFragmentDirections.ActionProfileFragmentToProfileEditFragment)) {
               return false;
            }

            ProfileHomeFragmentDirections.ActionProfileFragmentToProfileEditFragment otherDirections = (ProfileHomeFragmentDirections.ActionProfileFragmentToProfileEditFragment)other;
            if (this.fromSettings != otherDirections.fromSettings) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         // true hashes to 1 and false to 0, which matches equals comparing the flag alone.
         return this.fromSettings ? 1 : 0;
      }

      @Override
      public String toString() {
         return "ActionProfileFragmentToProfileEditFragment(fromSettings=" + this.fromSettings + ")";
      }


      public ActionProfileFragmentToProfileEditFragment(boolean fromSettings) {
         this.fromSettings = fromSettings;
      }

      public ActionProfileFragmentToProfileEditFragment() {
         // Mask 1 selects the default, so this equals an instance built with false.
         this(false, 1, (kotlin.jvm.internal.DefaultConstructorMarker)null);
      }
   }

   /**
    * Action to the result-save destination, carrying a SavePhotoResultData that may be null.
    */
   private static final class ActionProfileFragmentHomeToResultSaveFragment implements NavDirections {
      private final SavePhotoResultData saveResultModel;

      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         // Parcelable is tested first, so a class that is both goes in as Parcelable. A class that
         // is neither leaves the key out, and the Bundle comes back empty.
         if (Parcelable.class.isAssignableFrom(SavePhotoResultData.class)) {
            result.putParcelable("saveResultModel", this.saveResultModel);
         } else if (Serializable.class.isAssignableFrom(SavePhotoResultData.class)) {
            // The cast through Object lets the value go in as Serializable; this branch runs only
            // when the class check found it Serializable.
            result.putSerializable("saveResultModel", (Serializable)(Object)this.saveResultModel);
         }

         return result;
      }

      // Applies the default value selected by the mask.
      public ActionProfileFragmentHomeToResultSaveFragment(SavePhotoResultData saveResultModel, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
         // Bit 1 of the mask replaces the argument with null.
         this((defaultsMask & 1) != 0 ? null : saveResultModel);
      }

      public ActionProfileFragmentHomeToResultSaveFragment() {
         this((SavePhotoResultData)null, 1, (kotlin.jvm.internal.DefaultConstructorMarker)null);
      }

      @Override
      public int getActionId() {
         return R.id.action_profileFragmentHome_to_resultSaveFragment;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof ProfileHomeFragmentDirections.ActionProfileFragmentHomeToResultSaveFragment)) {
               return false;
            }

            ProfileHomeFragmentDirections.ActionProfileFragmentHomeToResultSaveFragment otherDirections = (ProfileHomeFragmentDirections.ActionProfileFragmentHomeToResultSaveFragment)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
            // models compare without a NullPointerException.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.saveResultModel, otherDirections.saveResultModel)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         SavePhotoResultData model = this.saveResultModel;
         // A null model hashes to 0, consistent with equals treating two nulls as equal.
         return model == null ? 0 : model.hashCode();
      }

      @Override
      public String toString() {
         return "ActionProfileFragmentHomeToResultSaveFragment(saveResultModel=" + this.saveResultModel + ")";
      }


      public ActionProfileFragmentHomeToResultSaveFragment(SavePhotoResultData saveResultModel) {
         this.saveResultModel = saveResultModel;
      }
   }

   /**
    * Share-video action carrying a SaveVideoResultData under the key videoSaveShareData. Packing,
    * defaults and equality follow the result-save action.
    */
   private static final class ToShareVideo implements NavDirections {
      private final SaveVideoResultData videoSaveShareData;

      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         // Same Parcelable-first rule. If SaveVideoResultData implements neither interface, the
         // Bundle is empty even for a non-null value.
         if (Parcelable.class.isAssignableFrom(SaveVideoResultData.class)) {
            result.putParcelable("videoSaveShareData", this.videoSaveShareData);
         } else if (Serializable.class.isAssignableFrom(SaveVideoResultData.class)) {
            result.putSerializable("videoSaveShareData", (Serializable)(Object)this.videoSaveShareData);
         }

         return result;
      }

      // Applies the default value selected by the mask.
      public ToShareVideo(SaveVideoResultData videoSaveShareData, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
         // With mask bit 1 set the data becomes null; otherwise the given data is kept.
         this((defaultsMask & 1) != 0 ? null : videoSaveShareData);
      }

      public ToShareVideo() {
         // Yields a direction whose argument is null; getArguments then stores null under the key
         // if the class passes either interface check.
         this((SaveVideoResultData)null, 1, (kotlin.jvm.internal.DefaultConstructorMarker)null);
      }

      @Override
      public int getActionId() {
         return R.id.toShareVideo;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof ProfileHomeFragmentDirections.ToShareVideo)) {
               return false;
            }

            ProfileHomeFragmentDirections.ToShareVideo otherDirections = (ProfileHomeFragmentDirections.ToShareVideo)other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoSaveShareData, otherDirections.videoSaveShareData)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         SaveVideoResultData data = this.videoSaveShareData;
         return data == null ? 0 : data.hashCode();
      }

      @Override
      public String toString() {
         return "ToShareVideo(videoSaveShareData=" + this.videoSaveShareData + ")";
      }


      public ToShareVideo(SaveVideoResultData videoSaveShareData) {
         this.videoSaveShareData = videoSaveShareData;
      }
   }
}
