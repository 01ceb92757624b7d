/*
 * Builds the directions the video gallery navigates with. One carries the video's url as an
 * argument, and the other is a plain action after sign-in. Callers reach them through the static
 * Companion instance, since the Actions constructor is private.
 */
package ai.dalnefen.android.ui.gallery.videos;

import ai.dalnefen.android.R;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions out of the older video gallery.
 */
public final class GalleryFragmentDirections {
    public static final Actions Companion = new Actions();

    public static final class Actions {
        private Actions() {
        }

        /** Opens the video viewer on the file to download. */
        public final NavDirections actionToDownload(String fileUrl) {
            return new ActionToDownload(fileUrl);
        }

        public final NavDirections actionAfterSignIn() {
            return new ActionOnlyNavDirections(R.id.actionGalleryAfterSignIn);
        }
    }

    public static final class ActionToDownload implements NavDirections {
        private final String fileUrl;

        public ActionToDownload(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        @Override
        public int getActionId() {
            return R.id.actionGalleryToDownload;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, holding the url under the key fileUrl; a null
            // url is stored as null.
            Bundle args = new Bundle();
            args.putString("fileUrl", fileUrl);
            return args;
        }
    }
}
