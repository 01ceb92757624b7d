/*
 * Builds the navigation action from the video result screen to the save video screen. Callers go
 * through Companion.actionToSaveVideoFragment, which wraps the optional SaveVideoResultData in a
 * private NavDirections. That action supplies the fixed action id and a Bundle carrying the data
 * under "videoSaveShareData".
 */
package videoresult;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SaveVideoResultFragmentDirections {
    public static final SaveVideoResultFragmentDirections.Companion Companion = new SaveVideoResultFragmentDirections.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionToSaveVideoFragment( SaveVideoResultData data) {
            return (NavDirections)(new SaveVideoResultFragmentDirections.ActionToSaveVideoFragment(data));
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Private, so instances come only from Companion.actionToSaveVideoFragment. Two actions are
     * equal when their data is equal.
     */
    private static final class ActionToSaveVideoFragment implements NavDirections {
        private final SaveVideoResultData data;

        public ActionToSaveVideoFragment(SaveVideoResultData data) {
            this.data = data;
        }

        public ActionToSaveVideoFragment(SaveVideoResultData data, int defaultsMask, DefaultConstructorMarker marker) {
            // Mask bit 1 replaces the given data with null; the no-argument constructor uses it
            // for an action without data.
            this((defaultsMask & 1) != 0 ? null : data);
        }

        public ActionToSaveVideoFragment() {
            this((SaveVideoResultData)null, 1, (DefaultConstructorMarker)null);
        }

        @Override
        public int getActionId() {
            // The navigation graph resolves this id to its destination, and the Bundle from
            // getArguments travels with it.
            return R.id.action_fragmentVideoResult_to_saveVideoFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Parcelable is tried before Serializable. A type implementing neither leaves the key
            // out, while null data is still stored under the key.
            if(Parcelable.class.isAssignableFrom(SaveVideoResultData.class)) {
                result.putParcelable("videoSaveShareData", this.data);
            } else if(Serializable.class.isAssignableFrom(SaveVideoResultData.class)) {
                result.putSerializable("videoSaveShareData", (Serializable)(Object)this.data);
            }

            return result;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof ActionToSaveVideoFragment)) {
                return false;
            } else {
                ActionToSaveVideoFragment otherAction = (ActionToSaveVideoFragment)other;
                return Intrinsics.areEqual(this.data, otherAction.data);
            }
        }

        @Override
        public int hashCode() {
            SaveVideoResultData value = this.data;
            // Null data hashes to 0, in line with equals treating two null values as equal.
            return value != null?value.hashCode():0;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("ActionFragmentVideoResultToSaveVideoFragment(videoSaveShareData=").append(this.data).append(')');
            return builder.toString();
        }
    }
}
