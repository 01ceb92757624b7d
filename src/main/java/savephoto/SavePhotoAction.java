/*
 * Actions for the save-photo screen, as a closed set of MviAction subclasses: sharing a saved
 * result on the feed, saving and sharing a result, and deleting a post. Each subclass is an
 * immutable value type whose equals, hashCode and toString cover every field, so two actions
 * holding the same data compare equal and print alike.
 */
package savephoto;

import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract sealed class SavePhotoAction implements MviAction {
    /**
     * The private constructor limits subclasses to the ones nested here.
     */
    private SavePhotoAction() {
    }

    public /* synthetic */ SavePhotoAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Shares a save result on the feed; the result is required, and null is rejected at
     * construction.
     */
    public static final class ShareOnFeed extends SavePhotoAction {

        @NotNull
        private final SavePhotoResultData saveResultModel;

        public ShareOnFeed(@NotNull SavePhotoResultData saveResultModel) {
            super(null);
            Intrinsics.checkNotNullParameter(saveResultModel, "saveResultModel");
            this.saveResultModel = saveResultModel;
        }

        @NotNull
        public final SavePhotoResultData getSaveResultModel() {
            return this.saveResultModel;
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
            // areEqual is null-safe, although this field can never be null here.
            if (!Intrinsics.areEqual(this.saveResultModel, shareOnFeed.saveResultModel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.saveResultModel.hashCode();
        }

        @NotNull
        public String toString() {
            return "ShareOnFeed(saveResultModel=" + this.saveResultModel + ")";
        }
    }

    /**
     * Like ShareOnFeed, but the result may be null; equals treats two nulls as equal and hashCode
     * maps null to 0.
     */
    public static final class SaveAndShare extends SavePhotoAction {

        @Nullable
        private final SavePhotoResultData saveResultModel;

        public SaveAndShare(@Nullable SavePhotoResultData savePhotoResultData) {
            super(null);
            this.saveResultModel = savePhotoResultData;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SaveAndShare)) {
                return false;
            }
            SaveAndShare saveAndShare = (SaveAndShare) other;
            if (!Intrinsics.areEqual(this.saveResultModel, saveAndShare.saveResultModel)) {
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
            return "SaveAndShare(saveResultModel=" + this.saveResultModel + ")";
        }


    }

    /**
     * Deletes a post identified by its name, style id and post id.
     */
    public static final class DeletePost extends SavePhotoAction {

        @Nullable
        private final String postName;
        private final int styleId;
        private final int id;

        public DeletePost() {
            // Mask 7 selects every default, so the 0 arguments are ignored: postName is null,
            // styleId is -1 and id is -1.
            this(null, 0, 0, 7, null);
        }

        public DeletePost(@Nullable String postName, int styleId, int postId) {
            super(null);
            this.postName = postName;
            this.styleId = styleId;
            this.id = postId;
        }

        public /* synthetic */ DeletePost(String postName, int styleId, int postId, int mask, DefaultConstructorMarker self) {
            // Each mask bit replaces one argument with its default: bit 1 sets the name to null,
            // bit 2 sets the style to -1 and bit 4 sets the id to -1. For example, mask 2 keeps
            // the name and id but sets styleId to -1.
            this((mask & 1) != 0 ? null : postName, (mask & 2) != 0 ? -1 : styleId, (mask & 4) != 0 ? -1 : postId);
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
            if (!(other instanceof DeletePost)) {
                return false;
            }
            DeletePost deletePost = (DeletePost) other;
            // The name is compared null-safely first, then the two ints; any mismatch makes the
            // actions unequal.
            if (!Intrinsics.areEqual(this.postName, deletePost.postName)) {
                return false;
            }
            if (this.styleId != deletePost.styleId) {
                return false;
            }
            if (this.id != deletePost.id) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.postName;
            // Combines the fields with multiplier 31, counting a null name as 0: name null, style
            // 2 and id 5 give (0*31+2)*31+5 = 67.
            return ((((str == null ? 0 : str.hashCode()) * 31) + this.styleId) * 31) + this.id;
        }

        @NotNull
        public String toString() {
            return "DeletePost(postName=" + this.postName + ", styleId=" + this.styleId + ", id=" + this.id + ")";
        }


    }
}
