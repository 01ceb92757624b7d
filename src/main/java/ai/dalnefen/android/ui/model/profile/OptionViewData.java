/*
 * Immutable parcelable holding four nullable strings: a source, an option id, a video thumbnail
 * and a thumbnail. The fields are declared in one order, but the constructor, parcel layout,
 * equals and hashCode all use src, optionId, videoThumbnail, thumbnail. The mask constructor lets
 * DraftsViewData and MyPostModel fill only some fields and leave the rest null.
 */
package ai.dalnefen.android.ui.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptionViewData implements Parcelable {
    public static final Parcelable.Creator<OptionViewData> CREATOR = new Parcelable.Creator<OptionViewData>() {
        @Override
        public OptionViewData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads four strings in writeToParcel order: src, optionId, videoThumbnail, thumbnail.
            // A null written for any of them reads back as null.
            return new OptionViewData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public OptionViewData[] newArray(int size) {
            return new OptionViewData[size];
        }
    };

    private final String optionId;
    private final String src;
    private final String thumbnail;
     private final String videoThumbnail;


    public final String getOptionId() {
        return this.optionId;
    }

    public final String getSrc() {
        return this.src;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getVideoThumbnail() {
        return this.videoThumbnail;
    }

    public OptionViewData(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit sets one field to null: 1 src, 2 optionId, 4 videoThumbnail, 8 thumbnail.
        // For example, mask 7 keeps only the thumbnail, as in the DraftsViewData fallback, and
        // mask 6 keeps src and thumbnail, as in MyPostModel.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4);
    }

    public OptionViewData() {
        // Mask 15 sets all four bits, so every field of an instance built this way is null.
        this(null, null, null, null, 15, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OptionViewData)) {
                return false;
            }
            OptionViewData optionViewData = (OptionViewData) obj;
            if (!Intrinsics.areEqual(this.src, optionViewData.src)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.optionId, optionViewData.optionId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoThumbnail, optionViewData.videoThumbnail)) {
                return false;
            }
            return Intrinsics.areEqual(this.thumbnail, optionViewData.thumbnail);
        }
        return true;
    }

    public int hashCode() {
        String str = this.src;
        int i = 0;
        // A null string counts as 0. A fully empty instance therefore hashes to 0, and each later
        // field is added after multiplying by 31.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.optionId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.videoThumbnail;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.thumbnail;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "OptionViewData(src=" + this.src + ", optionId=" + this.optionId + ", videoThumbnail=" + this.videoThumbnail + ", thumbnail=" + this.thumbnail + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.src);
        out.writeString(this.optionId);
        out.writeString(this.videoThumbnail);
        out.writeString(this.thumbnail);
    }

    /**
     * No argument is checked, so any or all of the four may be null. equals and toString handle
     * that case.
     */
    public OptionViewData(String src, String optionId, String videoThumbnail, String thumbnail) {
        this.src = src;
        this.optionId = optionId;
        this.videoThumbnail = videoThumbnail;
        this.thumbnail = thumbnail;
    }
}
