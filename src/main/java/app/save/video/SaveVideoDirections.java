/*
 * Builds the navigation step from the save-video screen to the share-result screen, carrying one
 * SaveVideoResultData argument. Callers go through Companion.toAction, which wraps the data in a
 * private NavDirections. The navigation component then reads the action id and the argument bundle
 * from it. The bundle key "videoSaveShareData" matches the one SaveVideoFragmentArgs reads and
 * writes.
 */
package app.save.video;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SaveVideoDirections {
   /**
    * The action class is private, so this shared factory instance is the only way to obtain the
    * directions from outside.
    */
   public static final SaveVideoDirections.SaveVideoDirectionsFactory Companion = new SaveVideoDirections.SaveVideoDirectionsFactory((DefaultConstructorMarker)null);

   private static final class ActionSaveVideoToShareResult implements NavDirections {
      private final SaveVideoResultData videoSaveShareData;

      /**
       * Two actions are equal when they are the same object or their data compare equal through
       * Intrinsics.areEqual, which also treats two nulls as equal.
       */
      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof SaveVideoDirections.ActionSaveVideoToShareResult)) {
               return false;
            }

            SaveVideoDirections.ActionSaveVideoToShareResult action = (SaveVideoDirections.ActionSaveVideoToShareResult)other;
            if (!Intrinsics.areEqual(this.videoSaveShareData, action.videoSaveShareData)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         SaveVideoResultData videoSaveShareData = this.videoSaveShareData;
         int result;
         if (videoSaveShareData != null) {
            result = videoSaveShareData.hashCode();
         } else {
            result = 0;
         }

         return result;
      }

      @Override
      public String toString() {
         return "ActionSaveVideoFragmentToShareResultVideoFragment(videoSaveShareData=" + this.videoSaveShareData + ")";
      }

      public ActionSaveVideoToShareResult(SaveVideoResultData videoSaveShareData) {
         this.videoSaveShareData = videoSaveShareData;
      }

      /**
       * Mask bit 1 replaces the data with null, which is how the no-argument constructor builds an
       * action without data.
       */
      public ActionSaveVideoToShareResult(SaveVideoResultData videoSaveShareData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
         this((mask & 1) != 0 ? null : videoSaveShareData);
      }

      public ActionSaveVideoToShareResult() {
         this((SaveVideoResultData)null, 1, (DefaultConstructorMarker)null);
      }

      @Override
      public int getActionId() {
         return R.id.action_saveVideoFragment_to_shareResultVideoFragment;
      }

      /**
       * Checks at runtime which interface the declared data class implements, trying Parcelable
       * before Serializable. If the class implements neither, the bundle comes back empty. A null
       * value is still stored under the key when one of the checks passes.
       */
      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if (Parcelable.class.isAssignableFrom(SaveVideoResultData.class)) {
            bundle.putParcelable("videoSaveShareData", (Parcelable)this.videoSaveShareData);
         } else if (Serializable.class.isAssignableFrom(SaveVideoResultData.class)) {
            bundle.putSerializable("videoSaveShareData", (Serializable)(Object)this.videoSaveShareData);
         }

         return bundle;
      }
   }

   public static final class SaveVideoDirectionsFactory {
      private SaveVideoDirectionsFactory() {
      }

      public final NavDirections toAction(SaveVideoResultData videoSaveShareData) {
         return new SaveVideoDirections.ActionSaveVideoToShareResult(videoSaveShareData);
      }

      /**
       * Only delegates to the private constructor, so that Companion can be created in the
       * enclosing class.
       */
      public SaveVideoDirectionsFactory(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
