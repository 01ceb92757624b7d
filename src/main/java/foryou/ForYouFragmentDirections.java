/*
 * Builds navigation directions from the feed fragment to a photo or a video destination, each
 * carrying a style name and a style id. Callers go through the static builder, which returns
 * NavDirections objects. Each direction supplies an action id from generated resources and packs
 * its two fields into a fresh Bundle under the keys styleName and styleId. The two direction
 * classes differ only in the action id and the toString text, and both compare by value.
 */
package foryou;

import ai.dalnefen.android.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForYouFragmentDirections {
    public static final ActionBuilder builder;

    static {
        // This is the single builder instance. Its no-argument constructor is private, so the
        // marker constructor is the only way to create it.
        builder = new ActionBuilder(null);
    }

    public static final class ActionBuilder {
        private ActionBuilder() {
        }

        /**
         * Both values are passed through unchanged, and a null style name is allowed and stored as
         * null.
         */
        public final NavDirections actionForYouFragmentToPhotoActivity(String styleName, int styleId) {
            return new ActionForYouFragmentToPhotoActivity(styleName, styleId);
        }

        public final NavDirections actionForYouFragmentToVideoActivity(String styleName, int styleId) {
            return new ActionForYouFragmentToVideoActivity(styleName, styleId);
        }

        public ActionBuilder(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ActionForYouFragmentToPhotoActivity implements NavDirections {
        private final String styleName;
        private final int styleId;

        public ActionForYouFragmentToPhotoActivity(String styleName, int styleId) {
            this.styleName = styleName;
            this.styleId = styleId;
        }

        public ActionForYouFragmentToPhotoActivity() {
            // Mask 3 sets both default bits, so this builds styleName null and styleId -1, and the
            // 0 passed for styleId is discarded.
            this(null, 0, 3, null);
        }

        // Defaults-mask constructor: bit 0 defaults styleName to null, bit 1 styleId to -1.
        public ActionForYouFragmentToPhotoActivity(String styleName, int styleId, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : styleName, (mask & 2) != 0 ? -1 : styleId);
        }

        @Override
        public int getActionId() {
            return R.id.action_forYouFragment_to_photoActivity;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call. putString accepts a null style name, so the
            // styleName key is present even when the name is unset.
            Bundle bundle = new Bundle();
            bundle.putString("styleName", this.styleName);
            bundle.putInt("styleId", this.styleId);
            return bundle;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionForYouFragmentToPhotoActivity)) {
                return false;
            }
            ActionForYouFragmentToPhotoActivity actionForYouFragmentToPhotoActivity = (ActionForYouFragmentToPhotoActivity) object;
            // Style names are compared null-safely, so two directions with null names and the same
            // id are equal.
            if (!Intrinsics.areEqual(this.styleName, actionForYouFragmentToPhotoActivity.styleName)) {
                return false;
            }
            if (this.styleId != actionForYouFragmentToPhotoActivity.styleId) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String string = this.styleName;
            // The hash is 31 * nameHash + styleId. For styleName "a" (hash 97) and id 2 it is 97 *
            // 31 + 2 = 3009.
            return (string == null ? 0 : string.hashCode()) * 31 + this.styleId;
        }

        public String toString() {
            return "ActionForYouFragmentToPhotoActivity(styleName=" + this.styleName + ", styleId=" + this.styleId + ")";
        }
    }

    private static final class ActionForYouFragmentToVideoActivity implements NavDirections {
        private final String styleName;
        private final int styleId;

        public ActionForYouFragmentToVideoActivity(String styleName, int styleId) {
            this.styleName = styleName;
            this.styleId = styleId;
        }

        public ActionForYouFragmentToVideoActivity() {
            // As in the photo direction, mask 3 yields styleName null and styleId -1.
            this(null, 0, 3, null);
        }

        // Defaults-mask constructor: bit 0 defaults styleName to null, bit 1 styleId to -1.
        public ActionForYouFragmentToVideoActivity(String styleName, int styleId, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : styleName, (mask & 2) != 0 ? -1 : styleId);
        }

        @Override
        public int getActionId() {
            // Only this id and the toString text differ from the photo direction.
            return R.id.action_forYouFragment_to_videoActivity;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("styleName", this.styleName);
            bundle.putInt("styleId", this.styleId);
            return bundle;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionForYouFragmentToVideoActivity)) {
                return false;
            }
            ActionForYouFragmentToVideoActivity actionForYouFragmentToVideoActivity = (ActionForYouFragmentToVideoActivity) object;
            if (!Intrinsics.areEqual(this.styleName, actionForYouFragmentToVideoActivity.styleName)) {
                return false;
            }
            if (this.styleId != actionForYouFragmentToVideoActivity.styleId) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String string = this.styleName;
            return (string == null ? 0 : string.hashCode()) * 31 + this.styleId;
        }

        public String toString() {
            return "ActionForYouFragmentToVideoActivity(styleName=" + this.styleName + ", styleId=" + this.styleId + ")";
        }
    }
}
