/*
 * Builds the navigation directions that leave the send-photo screen. One goes to the result screen
 * with an array of converted photos, the other to the save-result screen with a save result. Each
 * pairs a fixed action id from R with a Bundle holding its argument. Both direction classes are
 * private, so callers get them only through the Actions object in the Companion field.
 */
package photosend;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData;
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;

public final class SendPhotoFragmentDirections {
    public static final Actions Companion = new Actions();

    private static final class ActionToResultFragmentNew implements NavDirections {
        private final ConvertedPhotoViewData[] images;

        public ActionToResultFragmentNew(ConvertedPhotoViewData[] images) {
            // Keeps the caller's array itself, so later changes to its elements show up in
            // getArguments.
            this.images = images;
        }

        public ActionToResultFragmentNew() {
            this(null);
        }

        @Override
        public String toString() {
            return "ActionSendPhotoFragmentToResultFragmentNew(images=" + Arrays.toString(images) + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionToResultFragmentNew)) return false;
            ActionToResultFragmentNew other = (ActionToResultFragmentNew) o;
            return Intrinsics.areEqual(this.images, other.images);
        }

        @Override
        public int hashCode() {
            // Hashes by content through Arrays.hashCode, with a null array giving 0.
            return this.images == null ? 0 : Arrays.hashCode(this.images);
        }

        @Override
        public int getActionId() {
            return R.id.action_sendPhotoFragment_to_resultFragmentNew;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Builds a fresh Bundle on each call; a null array is stored as a null "images" value.
            bundle.putParcelableArray("images", this.images);
            return bundle;
        }
    }

    private static final class ActionToResultSavePhotoFragment implements NavDirections {
        private final SavePhotoResultData saveResultModel;

        public ActionToResultSavePhotoFragment(SavePhotoResultData saveResultModel) {
            this.saveResultModel = saveResultModel;
        }

        public ActionToResultSavePhotoFragment() {
            this(null);
        }

        @Override
        public String toString() {
            return "ActionSendPhotoFragmentToResultSavePhotoFragment(saveResultModel=" + saveResultModel + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ActionToResultSavePhotoFragment)) return false;
            ActionToResultSavePhotoFragment other = (ActionToResultSavePhotoFragment) o;
            return Intrinsics.areEqual(this.saveResultModel, other.saveResultModel);
        }

        @Override
        public int hashCode() {
            // A null model hashes to 0, matching the null-safe equality.
            return saveResultModel == null ? 0 : saveResultModel.hashCode();
        }

        @Override
        public int getActionId() {
            return R.id.action_sendPhotoFragment_to_resultSavePhotoFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Picks the Bundle method by type at runtime; SavePhotoResultData is accepted by
            // putParcelable, so it is stored as a Parcelable under "saveResultModel".
            if (Parcelable.class.isAssignableFrom(SavePhotoResultData.class)) {
                bundle.putParcelable("saveResultModel", this.saveResultModel);
            } else if (Serializable.class.isAssignableFrom(SavePhotoResultData.class)) {
                bundle.putSerializable("saveResultModel", (Serializable) (Object) this.saveResultModel);
            }

            return bundle;
        }
    }

    public final static class Actions {
        private Actions() {
        }

        /**
         * Returns a new direction on each call and passes a null array through unchanged.
         */
        public final NavDirections toResultFragmentNew(ConvertedPhotoViewData[] images) {
            return new ActionToResultFragmentNew(images);
        }

        public final NavDirections toResultSavePhotoFragment(SavePhotoResultData saveResultModel) {
            return new ActionToResultSavePhotoFragment(saveResultModel);
        }
    }
}
