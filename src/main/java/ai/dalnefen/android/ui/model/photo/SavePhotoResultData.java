/*
 * Immutable parcelable result of saving a photo: media style, option, item, media and style ids,
 * image URL, item status, post name, file id and an existing-post flag. type and status must be
 * non-null, and both the main constructor and copy check this. copy$default lets a caller change
 * only some fields by a bit mask and keeps the rest from an existing instance. The CREATOR
 * rebuilds an instance from enum names and ints in the exact order writeToParcel emits them.
 */
package ai.dalnefen.android.ui.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.ItemStatus;
import app.billing.model.MediaStyle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavePhotoResultData implements Parcelable {
    public static final Parcelable.Creator<SavePhotoResultData> CREATOR = new Parcelable.Creator<SavePhotoResultData>() {
        @Override
        public SavePhotoResultData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The two enums travel as their name() strings and are rebuilt with valueOf. A renamed
            // constant therefore makes an older parcel throw IllegalArgumentException while
            // reading. The final int turns back into the boolean, and any nonzero value reads as
            // true.
            return new SavePhotoResultData(MediaStyle.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), ItemStatus.valueOf(parcel.readString()), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public SavePhotoResultData[] newArray(int size) {
            return new SavePhotoResultData[size];
        }
    };

    private final int fileId;
    private final int id;
    private final String imageUrl;
    private final boolean isExitingPost;
    private final int mediaId;
    private final int optionId;
    private final String postName;
    private final ItemStatus status;
    /**
     * type and status are the only fields the constructors require to be non-null. imageUrl and
     * postName may be null.
     */
    private final MediaStyle type;
    private final int styleId;

    public final int getFileId() {
        return this.fileId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getOptionId() {
        return this.optionId;
    }

    public final String getPostName() {
        return this.postName;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public final MediaStyle getType() {
        return this.type;
    }

    public final boolean isExitingPost() {
        return this.isExitingPost;
    }


    public final boolean isErrorOrPending() {
        ItemStatus status = this.status;
        // Returns true only for ERROR or PENDING. Every other status, including the NEW default of
        // the mask constructor, gives false.
        return status == ItemStatus.ERROR || status == ItemStatus.PENDING;
    }

    public /* synthetic */ SavePhotoResultData(MediaStyle mediaStyle, int i, int i2, int i3, int i4, String str, ItemStatus itemStatus, String str2, int i5, boolean z, int i6, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 2, 4, 8 and 16 default optionId, id, mediaId and styleId to -1. Bit 32 sets
        // imageUrl to null, 64 sets status to NEW, 128 sets postName to null, 256 sets fileId to
        // -1 and 512 sets isExitingPost to false. No bit touches mediaStyle, so type has no
        // default and is always the given value. MyPostModel passes 512, which keeps every
        // argument except the flag, forced to false.
        this(mediaStyle, (i6 & 2) != 0 ? -1 : i, (i6 & 4) != 0 ? -1 : i2, (i6 & 8) != 0 ? -1 : i3, (i6 & 16) != 0 ? -1 : i4, (i6 & 32) != 0 ? null : str, (i6 & 64) != 0 ? ItemStatus.NEW : itemStatus, (i6 & 128) == 0 ? str2 : null, (i6 & 256) == 0 ? i5 : -1, (i6 & 512) != 0 ? false : z);
    }

    // Each bit set in mask takes that field from data instead of the given argument.
    public static SavePhotoResultData copy$default(SavePhotoResultData data, MediaStyle type, int optionId, int id, int mediaId, int styleId, String imageUrl, ItemStatus status, String postName, int fileId, boolean isExitingPost, int mask, Object obj) {
        // For example, mask 576 (64 + 512) takes status and isExitingPost from data and the other
        // eight values from the arguments.
        return data.copy((mask & 1) != 0 ? data.type : type, (mask & 2) != 0 ? data.optionId : optionId, (mask & 4) != 0 ? data.id : id, (mask & 8) != 0 ? data.mediaId : mediaId, (mask & 16) != 0 ? data.styleId : styleId, (mask & 32) != 0 ? data.imageUrl : imageUrl, (mask & 64) != 0 ? data.status : status, (mask & 128) != 0 ? data.postName : postName, (mask & 256) != 0 ? data.fileId : fileId, (mask & 512) != 0 ? data.isExitingPost : isExitingPost);
    }

    public final SavePhotoResultData copy(MediaStyle type, int optionId, int id, int mediaId, int styleId, String imageUrl, ItemStatus status, String postName, int fileId, boolean isExitingPost) {
        // copy applies the same non-null rule as the constructor, so a null type or status throws
        // before any instance is built.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");

        return new SavePhotoResultData(type, optionId, id, mediaId, styleId, imageUrl, status, postName, fileId, isExitingPost);
    }


    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SavePhotoResultData)) {
                return false;
            }
            SavePhotoResultData savePhotoResultData = (SavePhotoResultData) obj;
            if (this.type != savePhotoResultData.type) {
                return false;
            }
            if (this.optionId != savePhotoResultData.optionId) {
                return false;
            }
            if (this.id != savePhotoResultData.id) {
                return false;
            }
            if (this.mediaId != savePhotoResultData.mediaId) {
                return false;
            }
            if (this.styleId != savePhotoResultData.styleId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, savePhotoResultData.imageUrl)) {
                return false;
            }
            if (this.status != savePhotoResultData.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.postName, savePhotoResultData.postName)) {
                return false;
            }
            if (this.fileId != savePhotoResultData.fileId) {
                return false;
            }
            return this.isExitingPost == savePhotoResultData.isExitingPost;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in constructor order with factor 31. type and status contribute their
        // enum hashCode, which is identity-based, so the result can differ between process runs
        // and should not be stored.
        int hashCode = ((((((((this.type.hashCode() * 31) + this.optionId) * 31) + this.id) * 31) + this.mediaId) * 31) + this.styleId) * 31;
        String str = this.imageUrl;
        int i = 0;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.status.hashCode()) * 31;
        String str2 = this.postName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int i2 = ((hashCode2 + i) * 31) + this.fileId;
        boolean z = this.isExitingPost;
        // A true flag adds 1 to the hash and a false flag adds 0.
        int i3 = z ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        return i2 + i3;
    }

    public String toString() {
        return "SavePhotoResultData(type=" + this.type + ", optionId=" + this.optionId + ", id=" + this.id + ", mediaId=" + this.mediaId + ", styleId=" + this.styleId + ", imageUrl=" + this.imageUrl + ", status=" + this.status + ", postName=" + this.postName + ", fileId=" + this.fileId + ", isExitingPost=" + this.isExitingPost + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Order: type name, optionId, id, mediaId, styleId, imageUrl, status name, postName,
        // fileId, then the flag as 1 or 0. This is exactly what the CREATOR reads.
        out.writeString(this.type.name());
        out.writeInt(this.optionId);
        out.writeInt(this.id);
        out.writeInt(this.mediaId);
        out.writeInt(this.styleId);
        out.writeString(this.imageUrl);
        out.writeString(this.status.name());
        out.writeString(this.postName);
        out.writeInt(this.fileId);
        out.writeInt(this.isExitingPost ? 1 : 0);
    }

    /**
     * Throws at once if type or status is null. All other values are stored as given, with no
     * range checks.
     */
    public SavePhotoResultData(MediaStyle type, int optionId, int id, int mediaId, int styleId, String imageUrl, ItemStatus status, String postName, int fileId, boolean isExitingPost) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        this.type = type;
        this.optionId = optionId;
        this.id = id;
        this.mediaId = mediaId;
        this.styleId = styleId;
        this.imageUrl = imageUrl;
        this.status = status;
        this.postName = postName;
        this.fileId = fileId;
        this.isExitingPost = isExitingPost;
    }

}
