/*
 * Navigation arguments for the save-photo screen, holding one optional SavePhotoResultData under
 * the bundle key saveResultModel. toBundle writes the value as a Parcelable or a Serializable,
 * depending on which of the two the class implements, and Companion.fromBundle reads it back,
 * giving null when the key is absent. The static fromBundle forwards to the companion, so both
 * routes give the same result.
 */
package savephoto;

import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavePhotoFragmentArgs implements NavArgs {

    @Nullable
    private final SavePhotoResultData saveResultModel;

    public static final Companion Companion = new Companion(null);

    public SavePhotoFragmentArgs() {
        // Mask 1 selects the default, so the no-arg form holds a null result.
        this(null, 1, null);
    }

    public SavePhotoFragmentArgs(@Nullable SavePhotoResultData savePhotoResultData) {
        this.saveResultModel = savePhotoResultData;
    }

    public SavePhotoFragmentArgs(SavePhotoResultData savePhotoResultData, int mask, DefaultConstructorMarker self) {
        this((mask & 1) != 0 ? null : savePhotoResultData);
    }

    @Nullable
    public final SavePhotoResultData getSaveResultModel() {
        return this.saveResultModel;
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // The check looks at the class, not the value, so a null result is still written under the
        // key and fromBundle reads null back.
        if (Parcelable.class.isAssignableFrom(SavePhotoResultData.class)) {
            result.putParcelable("saveResultModel", this.saveResultModel);
        } else if (Serializable.class.isAssignableFrom(SavePhotoResultData.class)) {
            result.putSerializable("saveResultModel", (Serializable) (Object) this.saveResultModel);
        }
        // If the class is neither Parcelable nor Serializable, nothing is written, and fromBundle
        // treats the key as absent.
        return result;
    }

    @NotNull
    public static final SavePhotoFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavePhotoFragmentArgs)) {
            return false;
        }
        SavePhotoFragmentArgs savePhotoFragmentArgs = (SavePhotoFragmentArgs) other;
        if (!Intrinsics.areEqual(this.saveResultModel, savePhotoFragmentArgs.saveResultModel)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SavePhotoResultData savePhotoResultData = this.saveResultModel;
        return savePhotoResultData == null ? 0 : savePhotoResultData.hashCode();
    }

    @NotNull
    public String toString() {
        return "SavePhotoFragmentArgs(saveResultModel=" + this.saveResultModel + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker self) {
            this();
        }

        @NotNull
        public final SavePhotoFragmentArgs fromBundle(@NotNull Bundle bundle) {
            SavePhotoResultData savePhotoResultData;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set first so the bundle can rebuild SavePhotoResultData objects
            // when it unparcels them.
            bundle.setClassLoader(SavePhotoFragmentArgs.class.getClassLoader());
            // A missing key means there is no result, not an error.
            if (!bundle.containsKey("saveResultModel")) {
                savePhotoResultData = null;
            } else {
                // A present key with an unsupported type is a hard failure rather than a silent
                // null.
                if (!Parcelable.class.isAssignableFrom(SavePhotoResultData.class) && !Serializable.class.isAssignableFrom(SavePhotoResultData.class)) {
                    throw new UnsupportedOperationException(SavePhotoResultData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // Unchecked cast; a stored value of another type fails here with
                // ClassCastException.
                savePhotoResultData = (SavePhotoResultData) bundle.get("saveResultModel");
            }
            return new SavePhotoFragmentArgs(savePhotoResultData);
        }
    }
}
