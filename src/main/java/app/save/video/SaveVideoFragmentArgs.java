/*
 * Reads and writes the save-video screen's single navigation argument, a SaveVideoResultData
 * stored under the key "videoSaveShareData". fromBundle hands the work to Factory.create, and
 * toBundle writes the value back out under the same key. The Parcelable-before-Serializable order
 * matches SaveVideoDirections, so a bundle built by either class reads back through create.
 */
package app.save.video;

import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SaveVideoFragmentArgs implements NavArgs {
    /**
     * A shared, stateless factory; fromBundle always goes through it.
     */
    public static final SaveVideoFragmentArgs.SaveVideoFragmentArgsFactory Factory = new SaveVideoFragmentArgs.SaveVideoFragmentArgsFactory((DefaultConstructorMarker)null);
    private final SaveVideoResultData videoSaveShareData;

    public final SaveVideoResultData getVideoSaveShareData() {
        return this.videoSaveShareData;
    }

    public SaveVideoFragmentArgs(SaveVideoResultData saveVideoResultData) {
        this.videoSaveShareData = saveVideoResultData;
    }

    public SaveVideoFragmentArgs(SaveVideoResultData saveVideoResultData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : saveVideoResultData);
    }

    public SaveVideoFragmentArgs() {
        this((SaveVideoResultData)null, 1, (DefaultConstructorMarker)null);
    }

    public static final SaveVideoFragmentArgs fromBundle(Bundle bundle) {
        return Factory.create(bundle);
    }

    /**
     * Writes the data as Parcelable when its class allows it, otherwise as Serializable, and
     * otherwise leaves the bundle empty. A null value is written as null under the key.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(SaveVideoResultData.class)) {
            bundle.putParcelable("videoSaveShareData", (Parcelable)this.videoSaveShareData);
        } else if (Serializable.class.isAssignableFrom(SaveVideoResultData.class)) {
            bundle.putSerializable("videoSaveShareData", (Serializable)(Object)this.videoSaveShareData);
        }

        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveVideoFragmentArgs)) {
            return false;
        } else {
            SaveVideoFragmentArgs args = (SaveVideoFragmentArgs)other;
            // Compares only the wrapped data, treating two nulls as equal.
            return Intrinsics.areEqual(this.videoSaveShareData, args.videoSaveShareData);
        }
    }

    @Override
    public int hashCode() {
        SaveVideoResultData videoSaveShareData = this.videoSaveShareData;
        return videoSaveShareData != null ? videoSaveShareData.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SaveVideoFragmentArgs(videoSaveShareData=" + this.videoSaveShareData + ")";
    }

    public static final class SaveVideoFragmentArgsFactory {
        private SaveVideoFragmentArgsFactory() {
        }

        /**
         * A null bundle throws at once, through the Kotlin parameter check.
         */
        public final SaveVideoFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader before reading, so that the bundle can unmarshal parcelled
            // values of the app's own classes.
            bundle.setClassLoader(SaveVideoFragmentArgs.class.getClassLoader());
            SaveVideoResultData videoSaveShareData;
            // A missing key yields null data rather than an error. A key that is present fails
            // with UnsupportedOperationException if the data class is neither Parcelable nor
            // Serializable.
            if (bundle.containsKey("videoSaveShareData")) {
                if (!Parcelable.class.isAssignableFrom(SaveVideoResultData.class)
                        && !Serializable.class.isAssignableFrom(SaveVideoResultData.class)) {
                    throw new UnsupportedOperationException(SaveVideoResultData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // The cast fails with ClassCastException if the stored value has another type.
                videoSaveShareData = (SaveVideoResultData)bundle.get("videoSaveShareData");
            } else {
                videoSaveShareData = null;
            }

            return new SaveVideoFragmentArgs(videoSaveShareData);
        }

        public SaveVideoFragmentArgsFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
