/*
 * Builds the navigation action from the photo result screen to the save screen, carrying a single
 * SavePhotoResultData argument. Callers go through the static Companion instance, whose factory
 * wraps the data in an action object. The navigation component then reads the action id and the
 * argument bundle from that object.
 */
package photoresult;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ResultFragmentDirections {
    /**
     * Single shared entry point; the marker argument only serves to reach the private Companion
     * constructor.
     */
    public static final ResultFragmentDirections.Companion instance = new ResultFragmentDirections.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionPhotoResultToResultSave(SavePhotoResultData data) {
            return new ResultFragmentDirections.ActionPhotoResultToResultSave(data);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * A value type: equality, hash and string form depend only on the carried data.
     */
    private static final class ActionPhotoResultToResultSave implements NavDirections {
        private final SavePhotoResultData saveResultModel;

        public ActionPhotoResultToResultSave(SavePhotoResultData saveResultModel) {
            this.saveResultModel = saveResultModel;
        }

        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The type check decides how the data is stored under the saveResultModel key: as a
            // Parcelable if the class is one, otherwise as a Serializable. If it is neither, the
            // bundle is returned empty.
            if (Parcelable.class.isAssignableFrom(SavePhotoResultData.class)) {
                result.putParcelable("saveResultModel", this.saveResultModel);
            } else if (Serializable.class.isAssignableFrom(SavePhotoResultData.class)) {
                result.putSerializable("saveResultModel", (Serializable) (Object) this.saveResultModel);
            }

            return result;
        }

        public int getActionId() {
            return R.id.action_photoResultFragment_to_resultSaveFragment;
        }

        // Bit 0 of the mask means the argument takes its default value.
        public ActionPhotoResultToResultSave(SavePhotoResultData data, int mask, DefaultConstructorMarker marker) {
            // Example: mask 3 gives 3 & 1 = 1, so the action carries null; mask 2 gives 2 & 1 = 0,
            // so it carries data.
            this((mask & 1) != 0 ? null : data);
        }

        /**
         * Same as passing null data.
         */
        public ActionPhotoResultToResultSave() {
            this(null);
        }

        public boolean equals(final Object other) {
            if(this == other){
                return true;
            }else if(!(other instanceof ActionPhotoResultToResultSave)){
                return false;
            }else{
                ActionPhotoResultToResultSave action = (ActionPhotoResultToResultSave)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value.
                if(!Intrinsics.areEqual(this.saveResultModel, action.saveResultModel)){
                    return false;
                }else{
                    return true;
                }
            }
        }

        public int hashCode() {
            SavePhotoResultData model = this.saveResultModel;
            // Null data hashes to 0, which fits equals, where two null models compare equal.
            return model != null ? model.hashCode() : 0;
        }

        public String toString() {
            return "ActionPhotoResultFragmentToResultSaveFragment(saveResultModel=" + this.saveResultModel + ")";
        }
    }
}
