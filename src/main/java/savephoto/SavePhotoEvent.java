/*
 * User intents from the save-photo screen, as a closed set of MviIntent subclasses: clicking
 * delete on a post, asking to save and share a result, and sharing a result on the feed. Each
 * subclass carries its payload and defines equals, hashCode and toString over it, so events
 * compare by content. The fields match their SavePhotoAction counterparts, but OnDeletePostClick
 * defaults its ids to 0 where DeletePost uses -1.
 */
package savephoto;

import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviIntent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract sealed class SavePhotoEvent implements MviIntent {
    /**
     * The private constructor limits subclasses to the ones nested here.
     */
    private SavePhotoEvent() {
    }

    public /* synthetic */ SavePhotoEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * A delete request for a post named by postName, styleId and id.
     */
    public static final class OnDeletePostClick extends SavePhotoEvent {

        @Nullable
        private final String postName;
        private final int styleId;
        private final int id;

        public OnDeletePostClick() {
            // Mask 7 applies every default: the name is null and both ids are 0.
            this(null, 0, 0, 7, null);
        }

        public OnDeletePostClick(@Nullable String postName, int styleId, int postId) {
            super(null);
            this.postName = postName;
            this.styleId = styleId;
            this.id = postId;
        }

        public /* synthetic */ OnDeletePostClick(String postName, int styleId, int postId, int mask, DefaultConstructorMarker self) {
            // Bit 1 sets the name to null, bit 2 sets styleId to 0 and bit 4 sets id to 0. For
            // example, mask 4 keeps the name and style but sets id to 0.
            this((mask & 1) != 0 ? null : postName, (mask & 2) != 0 ? 0 : styleId, (mask & 4) != 0 ? 0 : postId);
        }

        @Nullable
        public final String getPostName() {
            return this.postName;
        }

        public final int getStyleId() {
            return this.styleId;
        }

        public final int getId() {
            return this.id;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnDeletePostClick)) {
                return false;
            }
            OnDeletePostClick onDeletePostClick = (OnDeletePostClick) other;
            // The name is compared null-safely before the two ints.
            if (!Intrinsics.areEqual(this.postName, onDeletePostClick.postName)) {
                return false;
            }
            if (this.styleId != onDeletePostClick.styleId) {
                return false;
            }
            if (this.id != onDeletePostClick.id) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.postName;
            // Uses the same 31-based combine as DeletePost: name null, style 1 and id 3 give
            // (0*31+1)*31+3 = 34.
            return ((((str == null ? 0 : str.hashCode()) * 31) + this.styleId) * 31) + this.id;
        }

        @NotNull
        public String toString() {
            return "OnDeletePostClick(postName=" + this.postName + ", styleId=" + this.styleId + ", id=" + this.id + ")";
        }

    }

    /**
     * Unlike its sibling types, this payload field is not final, and the protected no-arg
     * constructor leaves it null.
     */
    public static final class OnSaveAndShare extends SavePhotoEvent {

        @Nullable
        private SavePhotoResultData saveResultModel;

        protected OnSaveAndShare() {
            super(null);
        }

        public OnSaveAndShare(@Nullable SavePhotoResultData saveResultModel) {
            super(null);
            this.saveResultModel = saveResultModel;
        }

        @Nullable
        public final SavePhotoResultData getSaveResultModel() {
            return this.saveResultModel;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnSaveAndShare)) {
                return false;
            }
            OnSaveAndShare onSaveAndShare = (OnSaveAndShare) other;
            if (!Intrinsics.areEqual(this.saveResultModel, onSaveAndShare.saveResultModel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            SavePhotoResultData savePhotoResultData = this.saveResultModel;
            // A null result hashes to 0, which matches the null-safe equals above.
            return savePhotoResultData == null ? 0 : savePhotoResultData.hashCode();
        }

        @NotNull
        public String toString() {
            return "OnSaveAndShare(saveResultModel=" + this.saveResultModel + ")";
        }
    }

    /**
     * Requires a non-null result; the parameter check reports a null under the name resultModel.
     */
    public static final class ShareOnFeed extends SavePhotoEvent {

        @NotNull
        private final SavePhotoResultData resultModel;

        public ShareOnFeed(@NotNull SavePhotoResultData resultModel2) {
            super(null);
            Intrinsics.checkNotNullParameter(resultModel2, "resultModel");
            this.resultModel = resultModel2;
        }

        @NotNull
        public final SavePhotoResultData getResultModel() {
            return this.resultModel;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareOnFeed)) {
                return false;
            }
            ShareOnFeed shareOnFeed = (ShareOnFeed) other;
            if (!Intrinsics.areEqual(this.resultModel, shareOnFeed.resultModel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.resultModel.hashCode();
        }

        @NotNull
        public String toString() {
            return "ShareOnFeed(resultModel=" + this.resultModel + ")";
        }
    }
}
