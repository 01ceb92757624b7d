/*
 * Immutable parcelable value holding a converted photo's id, option id, thumbnail, image source,
 * width and height. writeToParcel sends the fields as two ints, two strings and two more ints, and
 * the CREATOR reads them back in that same order. equals, hashCode and toString all follow the
 * constructor's parameter order. The no-argument constructor goes through the mask constructor
 * with every bit set, so each field takes its default.
 */
package ai.dalnefen.android.ui.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertedPhotoViewData implements Parcelable {
    public static final Parcelable.Creator<ConvertedPhotoViewData> CREATOR = new Parcelable.Creator<ConvertedPhotoViewData>() {
        @Override
        public ConvertedPhotoViewData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in the order writeToParcel wrote them: id, optionId, thumbnail,
            // imageSource, width, height. If the order changes on one side only, every later value
            // is read into the wrong field.
            return new ConvertedPhotoViewData(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public ConvertedPhotoViewData[] newArray(int size) {
            return new ConvertedPhotoViewData[size];
        }
    };

    private final int id;
    private final String imageSource;
    private final int optionId;
    private final int width;
    private final int height;
    private final String thumbnail;

    /**
     * Parameters come in a different order from the field declarations. The parcel layout, equals
     * and hashCode all follow this parameter order.
     */
    public ConvertedPhotoViewData(int id, int optionId, String thumbnail, String imageSource, int width, int height) {
        this.id = id;
        this.optionId = optionId;
        this.thumbnail = thumbnail;
        this.imageSource = imageSource;
        this.width = width;
        this.height = height;
    }

    public ConvertedPhotoViewData() {
        // Mask 63 is binary 111111, so all six bits are set. The zeros and nulls passed here are
        // ignored: id, optionId, width and height become -1, and both strings become null.
        this(0, 0, null, null, 0, 0, 63, null);
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageSource() {
        return this.imageSource;
    }

    public final int getOptionId() {
        return this.optionId;
    }

    public ConvertedPhotoViewData(int i, int i2, String str, String str2, int i3, int i4, int i5, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i5 swaps the matching argument for its default: bit 1 id, 2 optionId, 4
        // thumbnail, 8 imageSource, 16 width, 32 height. Int fields default to -1 and strings to
        // null. For example, i5 = 6 sets optionId to -1 and thumbnail to null and keeps the other
        // four arguments.
        this((i5 & 1) != 0 ? -1 : i, (i5 & 2) != 0 ? -1 : i2, (i5 & 4) != 0 ? null : str, (i5 & 8) != 0 ? null : str2, (i5 & 16) != 0 ? -1 : i3, (i5 & 32) != 0 ? -1 : i4);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConvertedPhotoViewData)) {
                return false;
            }
            ConvertedPhotoViewData convertedPhotoViewData = (ConvertedPhotoViewData) obj;
            if (this.id != convertedPhotoViewData.id) {
                return false;
            }
            if (this.optionId != convertedPhotoViewData.optionId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thumbnail, convertedPhotoViewData.thumbnail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageSource, convertedPhotoViewData.imageSource)) {
                return false;
            }
            if (this.width != convertedPhotoViewData.width) {
                return false;
            }
            return this.height == convertedPhotoViewData.height;
        }
        return true;
    }

    public int hashCode() {
        // The hash folds fields in constructor order, multiplying by 31 before each next field,
        // and a null string counts as 0. For example, id 1 and optionId 2 give (31 + 2) * 31 =
        // 1023 before the thumbnail is added.
        int i = ((this.id * 31) + this.optionId) * 31;
        String str = this.thumbnail;
        int i2 = 0;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imageSource;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return ((((hashCode + i2) * 31) + this.width) * 31) + this.height;
    }

    public String toString() {
        return "ConvertedPhotoViewData(id=" + this.id + ", optionId=" + this.optionId + ", thumbnail=" + this.thumbnail + ", imageSource=" + this.imageSource + ", width=" + this.width + ", height=" + this.height + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.optionId);
        // writeString takes null, and readString returns null for it, so a missing thumbnail or
        // image source round-trips as null.
        out.writeString(this.thumbnail);
        out.writeString(this.imageSource);
        out.writeInt(this.width);
        out.writeInt(this.height);
    }
}
