/*
 * Holds the result screen's navigation argument, an optional DraftsViewData, stored in a Bundle
 * under "data". Whether it is written as a Parcelable or a Serializable is chosen at run time from
 * the type's interfaces. An absent key reads back as null.
 */
package videoresult;

import ai.dalnefen.android.ui.model.profile.DraftsViewData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ResultFragmentArgs implements NavArgs {
   /**
    * Null when not supplied; equals, hashCode and toString all accept null.
    */
   private final DraftsViewData data;
   public static final ResultFragmentArgs.Companion Companion = new ResultFragmentArgs.Companion((DefaultConstructorMarker)null);

   public final DraftsViewData getData() {
      return this.data;
   }

   public ResultFragmentArgs(DraftsViewData data) {
      this.data = data;
   }

   /**
    * Mask bit 1 forces the default null, and the no-argument constructor passes 1, so it always
    * starts with null data.
    */
   public ResultFragmentArgs(DraftsViewData data, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? null : data);
   }

   public ResultFragmentArgs() {
      this((DraftsViewData)null, 1, (DefaultConstructorMarker)null);
   }

   public static final ResultFragmentArgs fromBundle(Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   public final Bundle toBundle() {
      Bundle result = new Bundle();
      // Parcelable is checked first, so a type implementing both is stored as a Parcelable. A type
      // implementing neither leaves the Bundle empty, and fromBundle then returns null data.
      if(Parcelable.class.isAssignableFrom(DraftsViewData.class)) {
         result.putParcelable("data", this.data);
      } else if(Serializable.class.isAssignableFrom(DraftsViewData.class)) {
         result.putSerializable("data", (Serializable)(Object)this.data);
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ResultFragmentArgs)) {
         return false;
      } else {
         ResultFragmentArgs otherArgs = (ResultFragmentArgs)other;
         return Intrinsics.areEqual(this.data, otherArgs.data);
      }
   }

   @Override
   public int hashCode() {
      DraftsViewData value = this.data;
      // Null data hashes to 0, matching equals, which treats two null values as equal.
      return value != null?value.hashCode():0;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("ResultFragmentArgs(data=").append(this.data).append(')');
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public final ResultFragmentArgs fromBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
         DraftsViewData data;
         // An absent key yields null without checking the type. A present key whose type is
         // neither Parcelable nor Serializable throws UnsupportedOperationException.
         if(bundle.containsKey("data")) {
            if(!Parcelable.class.isAssignableFrom(DraftsViewData.class) && !Serializable.class.isAssignableFrom(DraftsViewData.class)) {
               throw new UnsupportedOperationException(DraftsViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Bundle.get returns the stored object untyped, so the cast fails if the stored value
            // is not a DraftsViewData.
            data = (DraftsViewData)bundle.get("data");
         } else {
            data = null;
         }

         return new ResultFragmentArgs(data);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
