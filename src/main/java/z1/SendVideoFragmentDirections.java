/*
 * Builds the navigation action from the send-video screen to the video camera screen, carrying
 * only a style id. Callers use FACTORY.actionTo. It returns a NavDirections whose fixed action id
 * comes from the resource table and whose argument bundle holds styleId.
 */
package z1;

import ai.dalnefen.android.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class SendVideoFragmentDirections {
    public static final DirectionsFactory FACTORY = new DirectionsFactory((kotlin.jvm.internal.DefaultConstructorMarker) null);

    /**
     * The class is private, so actionTo is the only way to obtain one.
     */
    private static final class ActionSendVideoFragmentToVideoCameraFragment implements NavDirections {
        private final int styleId;

        public ActionSendVideoFragmentToVideoCameraFragment(int i) {
            this.styleId = i;
        }

        @Override
        public int getActionId() {
            return R.id.action_sendVideoFragment_to_videoCameraFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A new bundle is built on every call, so a caller that changes it does not affect the
            // action.
            bundle.putInt("styleId", this.styleId);
            return bundle;
        }

        /**
         * Bit 1 of i2 swaps i for -1. The no-argument constructor passes 1, which gives a style id
         * of -1.
         */
        public ActionSendVideoFragmentToVideoCameraFragment(int i, int i2, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this(((i2 & 1) != 0 ? -1 : i));
        }

        public ActionSendVideoFragmentToVideoCameraFragment() {
            this(0, 1, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof ActionSendVideoFragmentToVideoCameraFragment))
                return false;
            return this.styleId == ((ActionSendVideoFragmentToVideoCameraFragment) obj).styleId;
        }

        @Override
        public int hashCode() {
            // The style id is the only field, so it serves directly as the hash and stays
            // consistent with equals.
            return this.styleId;
        }

        @Override
        public String toString() {
            return "ActionSendVideoFragmentToVideoCameraFragment(styleId=" + this.styleId + ')';
        }
    }

    public static final class DirectionsFactory {
        private DirectionsFactory() {
        }

        public final NavDirections actionTo(int i) {
            return new ActionSendVideoFragmentToVideoCameraFragment(i);
        }

        public DirectionsFactory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
