/*
 * Lists the user events the save-video screen emits: delete-post, download and share-to-feed
 * clicks, plus a shared idle instance. They are immutable values with field-wise equality. The
 * download and share events reject null arguments at construction, while a delete event accepts a
 * null post name. Their field shapes match the actions in SaveVideoIntent.
 */
package app.save.video;

import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviIntent;

/**
 * Sealed, so only the four nested classes in this file may extend it, each through the marker
 * constructor.
 */
public abstract sealed class SaveVideoUiEvent implements MviIntent {

    public final static class DeletePost extends SaveVideoUiEvent {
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
         * Takes the values as given; neither id is validated, and the name may be null.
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
            // Combines the fields as (postId*31 + name hash)*31 + styleId, with a null name
            // counting as 0. For example, postId 1, a null name and styleId 3 give 31*31+3 = 964.
            int result = this.postId * 31;
            String postName = this.postName;
            return (result + (postName == null ? 0 : postName.hashCode())) * 31 + this.styleId;
        }

        @Override
        public String toString() {
            // The text form is labelled OnDeletePostClick, with postId printed as "id", rather
            // than with this class's name.
            return "OnDeletePostClick(id=" + this.postId + ", postName=" + this.postName + ", styleId=" + this.styleId + ")";
        }
    }

    public final static class OnDownloadClicked extends SaveVideoUiEvent {
        private final Context context;
        private final String fileUrl;

        public final Context getContext() {
            return this.context;
        }

        public final String getFileUrl() {
            return this.fileUrl;
        }

        /**
         * Throws on a null context or URL, so the getters never return null.
         */
        public OnDownloadClicked(Context context, String fileUrl) {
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
            if (!(object instanceof OnDownloadClicked)) {
                return false;
            }
            OnDownloadClicked other = (OnDownloadClicked)object;
            // Includes the Context in the comparison, so equal URLs from different contexts give
            // different events.
            if (!Intrinsics.areEqual(this.context, other.context)) return false;
            if (!Intrinsics.areEqual(this.fileUrl, other.fileUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses no null guard, because the constructor has already checked both fields.
            return this.context.hashCode() * 31 + this.fileUrl.hashCode();
        }

        @Override
        public String toString() {
            Context context = this.context;
            String fileUrl = this.fileUrl;
            return "OnDownloadClicked(context=" + context + ", fileUrl=" + fileUrl + ")";
        }
    }

    public final static class OnShareFeedClicked extends SaveVideoUiEvent {
        private final SaveVideoResultData data;

        public final SaveVideoResultData getData() {
            return this.data;
        }

        public OnShareFeedClicked(SaveVideoResultData saveVideoResultData) {
            super(null);
            // Throws if the data is null; the message names the parameter "data".
            Intrinsics.checkNotNullParameter(saveVideoResultData, "data");
            this.data = saveVideoResultData;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnShareFeedClicked)) {
                return false;
            }
            OnShareFeedClicked other = (OnShareFeedClicked)object;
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
            // The text form is labelled ShareOnFeed rather than with this class's name.
            return "ShareOnFeed(data=" + saveVideoResultData + ")";
        }
    }

    public static final class OnIdle extends SaveVideoUiEvent {
        /**
         * The only instance, created once in the static initializer; the private constructor
         * blocks any others, so identity equality is enough.
         */
        public static final OnIdle INSTANCE;

        static {
            OnIdle onIdle;
            INSTANCE = onIdle = new OnIdle();
        }

        private OnIdle() {
            super(null);
        }
    }

    private SaveVideoUiEvent() {
    }

    /**
     * The variants call this through super(null) to reach the private constructor.
     */
    public SaveVideoUiEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
