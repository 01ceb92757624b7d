/*
 * Immutable parcelable for one of the user's posts: ids, media style, like count, video length,
 * thumbnail, URL, status, file name and a liked flag. getFormattedLikes hands the raw count to
 * CountFormatter for display text. toSavePhotoResult and toSaveVideoResult map the post into the
 * result types of the photo and video save paths. All twelve fields go through Parcel in
 * declaration order, and type and status must be non-null.
 */
package ai.dalnefen.android.ui.model.profile;

import ai.dalnefen.android.ui.model.photo.SavePhotoResultData;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.ItemStatus;
import app.billing.model.MediaStyle;

import utils.CountFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class MyPostModel implements Parcelable {
    public static final Parcelable.Creator<MyPostModel> CREATOR = new Parcelable.Creator<MyPostModel>() {
        @Override
        public MyPostModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read order: id, mediaId, optionId, styleId, type name, likesCount, videoLength,
            // thumbnail, url, status name, fileName, then the liked flag as an int. The two enums
            // are rebuilt with valueOf.
            return new MyPostModel(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), MediaStyle.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), ItemStatus.valueOf(parcel.readString()), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public MyPostModel[] newArray(int size) {
            return new MyPostModel[size];
        }
    };

    private final int id;
    private final int mediaId;
    private final int optionId;
    private final int styleId;
    private final MediaStyle type;
    private final int likesCount;
    private final int videoLength;
    private final String thumbnail;
    private final String url;
    private final ItemStatus status;
    private final String fileName;
    private final boolean isUserLiked;

    public final String getFileName() {
        return this.fileName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getFormattedLikes() {
        // The text depends entirely on CountFormatter.format. This class only supplies the raw
        // likesCount.
        return CountFormatter.format(this.likesCount);
    }

    public final int getMediaId() {
        return this.mediaId;
    }

    public final ItemStatus getStatus() {
        return this.status;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final MediaStyle getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getVideoLength() {
        return this.videoLength;
    }

    public final boolean isUserLiked() {
        return this.isUserLiked;
    }


    public final SavePhotoResultData toSavePhotoResult() {
        // url becomes imageUrl and fileName becomes postName. mediaId is passed twice, as mediaId
        // and as fileId. Mask 512 only forces isExitingPost to false, and every other argument is
        // kept as given.
        return new SavePhotoResultData(this.type, this.optionId, this.id, this.mediaId, this.styleId, this.url, this.status, this.fileName, this.mediaId, false, 512, null);
    }

    public final SaveVideoResultData toSaveVideoResult() {
        // OptionViewData mask 6 sets optionId and videoThumbnail to null, so the option holds only
        // url as src and the post thumbnail. optionId is turned into text, so 42 becomes "42".
        // mediaId sits where DraftsViewData.toSaveVideoResult passes its fileId.
        return new SaveVideoResultData(this.id, this.status, new OptionViewData(this.url, null, null, this.thumbnail, 6, null), String.valueOf(this.optionId), null, this.mediaId, false, this.styleId, this.fileName, 80, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MyPostModel)) {
                return false;
            }
            MyPostModel myPostModel = (MyPostModel) obj;
            if (this.id != myPostModel.id) {
                return false;
            }
            if (this.mediaId != myPostModel.mediaId) {
                return false;
            }
            if (this.optionId != myPostModel.optionId) {
                return false;
            }
            if (this.styleId != myPostModel.styleId) {
                return false;
            }
            if (this.type != myPostModel.type) {
                return false;
            }
            if (this.likesCount != myPostModel.likesCount) {
                return false;
            }
            if (this.videoLength != myPostModel.videoLength) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thumbnail, myPostModel.thumbnail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, myPostModel.url)) {
                return false;
            }
            if (this.status != myPostModel.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileName, myPostModel.fileName)) {
                return false;
            }
            return this.isUserLiked == myPostModel.isUserLiked;
        }
        return true;
    }

    public int hashCode() {
        // The hash folds fields in declaration order with factor 31. type and status add their
        // enum hashCode, and a null string adds 0.
        int hashCode = ((((((((((((this.id * 31) + this.mediaId) * 31) + this.optionId) * 31) + this.styleId) * 31) + this.type.hashCode()) * 31) + this.likesCount) * 31) + this.videoLength) * 31;
        String str = this.thumbnail;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.url;
        int hashCode3 = (((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) + this.status.hashCode()) * 31;
        String str3 = this.fileName;
        if (str3 != null) {
            i = str3.hashCode();
        }
        int i2 = (hashCode3 + i) * 31;
        boolean z = this.isUserLiked;
        // A true isUserLiked adds 1 to the hash and a false one adds 0.
        int i3 = z ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        return i2 + i3;
    }

    public String toString() {
        return "MyPostModel(id=" + this.id + ", mediaId=" + this.mediaId + ", optionId=" + this.optionId + ", styleId=" + this.styleId + ", type=" + this.type + ", likesCount=" + this.likesCount + ", videoLength=" + this.videoLength + ", thumbnail=" + this.thumbnail + ", url=" + this.url + ", status=" + this.status + ", fileName=" + this.fileName + ", isUserLiked=" + this.isUserLiked + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order must stay identical to the CREATOR's reads. Moving one write shifts every
        // later value.
        out.writeInt(this.id);
        out.writeInt(this.mediaId);
        out.writeInt(this.optionId);
        out.writeInt(this.styleId);
        out.writeString(this.type.name());

        out.writeInt(this.likesCount);
        out.writeInt(this.videoLength);
        out.writeString(this.thumbnail);
        out.writeString(this.url);
        out.writeString(this.status.name());
        out.writeString(this.fileName);
        out.writeInt(this.isUserLiked ? 1 : 0);
    }

    /**
     * type and status are the only checked arguments. A null for either throws before any field is
     * set.
     */
    public MyPostModel(int id, int mediaId, int optionId, int styleId, MediaStyle type, int likesCount, int videoLength, String thumbnail, String url, ItemStatus status, String fileName, boolean isUserLiked) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.mediaId = mediaId;
        this.optionId = optionId;
        this.styleId = styleId;
        this.type = type;
        this.likesCount = likesCount;
        this.videoLength = videoLength;
        this.thumbnail = thumbnail;
        this.url = url;
        this.status = status;
        this.fileName = fileName;
        this.isUserLiked = isUserLiked;
    }

}
