/*
 * Lists the save-video screen's actions as immutable values: downloading a file URL with a
 * Context, deleting a post, sharing result data on the feed, and a shared idle instance. Each
 * data-carrying variant compares and hashes by all of its fields. Each variant here has the same
 * fields as its counterpart in SaveVideoUiEvent.
 */
package app.save.video;

import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviAction;

/**
 * Sealed, with a private constructor, so only the variants nested in this file can extend it; they
 * reach the constructor through super(null).
 */
public abstract sealed class SaveVideoIntent implements MviAction {
    public final static class DownloadSaveVideo extends SaveVideoIntent {
        private final Context context;
        private final String fileUrl;

        public final Context getContext() {
            return this.context;
        }

        public final String getFileUrl() {
            return this.fileUrl;
        }

        /**
         * Both arguments are null-checked, and either one being null throws before any field is
         * set.
         */
        public DownloadSaveVideo(Context context, String fileUrl) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
            this.context = context;
            this.fileUrl = fileUrl;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DownloadSaveVideo)) {
                return false;
            }
            DownloadSaveVideo other = (DownloadSaveVideo)object;
            // Equality includes the Context instance, so the same URL requested from two different
            // contexts gives two unequal actions.
            if (!Intrinsics.areEqual(this.context, other.context)) return false;
            if (!Intrinsics.areEqual(this.fileUrl, other.fileUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Needs no null guard, because the constructor already rejects null fields.
            return this.context.hashCode() * 31 + this.fileUrl.hashCode();
        }

        @Override
        public String toString() {
            Context context = this.context;
            String fileUrl = this.fileUrl;
            return "DownloadSaveVideo(context=" + context + ", fileUrl=" + fileUrl + ")";
        }
    }

    public final static class DeletePost extends SaveVideoIntent {
        private final int postId;
        private final String postName;
        private final int styleId;

        public final int getPostId() {
            return this.postId;
        }

        public final String getPostName() {
            return this.postName;
        }

        public final int getStyleId() {
            return this.styleId;
        }

        /**
         * The ids are not range-checked, and postName may be null.
         */
        public DeletePost(int postId, String postName, int styleId) {
            super(null);
            this.postId = postId;
            this.postName = postName;
            this.styleId = styleId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof DeletePost)) {
                return false;
            }
            DeletePost other = (DeletePost)object;
            if (this.postId != other.postId) return false;
            if (!Intrinsics.areEqual(this.postName, other.postName)) return false;
            if (this.styleId != other.styleId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with factor 31. For example, postId 2, a null
            // name and styleId 5 give (2*31+0)*31+5 = 1927.
            int result = this.postId * 31;
            String postName = this.postName;
            return (result + (postName == null ? 0 : postName.hashCode())) * 31 + this.styleId;
        }

        @Override
        public String toString() {
            // The text form labels postId as "id".
            return "DeletePost(id=" + this.postId + ", postName=" + this.postName + ", styleId=" + this.styleId + ")";
        }
    }

    public final static class ShareOnFeed extends SaveVideoIntent {
        private final SaveVideoResultData data;

        public final SaveVideoResultData getData() {
            return this.data;
        }

        public ShareOnFeed(SaveVideoResultData saveVideoResultData) {
            super(null);
            // Rejects null data; the error message names the parameter "data".
            Intrinsics.checkNotNullParameter(saveVideoResultData, "data");
            this.data = saveVideoResultData;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShareOnFeed)) {
                return false;
            }
            ShareOnFeed other = (ShareOnFeed)object;
            if (!Intrinsics.areEqual(this.data, other.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            SaveVideoResultData saveVideoResultData = this.data;
            return "ShareOnFeed(data=" + saveVideoResultData + ")";
        }
    }

    public final static class Idle extends SaveVideoIntent {
        /**
         * A single instance is built in the static initializer, and the private constructor
         * prevents any others. Because equals is not overridden, comparisons are by identity.
         */
        public static final Idle INSTANCE;

        static {
            Idle idle;
            INSTANCE = idle = new Idle();
        }

        private Idle() {
            super(null);
        }
    }

    private SaveVideoIntent() {
    }

    /**
     * The variants call this constructor through super(null); it delegates to the private
     * no-argument constructor.
     */
    public SaveVideoIntent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
