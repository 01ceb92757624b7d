/*
 * Immutable parcelable draft item holding an id, status, size, duration, thumbnail, an optional
 * list of OptionViewData, post name, style id and file id. isProcessing, isError and isViewable
 * each group ItemStatus values into one check for callers. toSaveVideoResult turns the option at a
 * position into a SaveVideoResultData, and falls back to an option built from the draft's
 * thumbnail. In parcel form the nested options are preceded by a presence flag and a count, and
 * createFromParcel reads them in that same order.
 */
package ai.dalnefen.android.ui.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.ItemStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DraftsViewData implements Parcelable {
    public static final Parcelable.Creator<DraftsViewData> CREATOR = new Parcelable.Creator<DraftsViewData>() {
        @Override
        public DraftsViewData createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            ItemStatus valueOf = ItemStatus.valueOf(parcel.readString());
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            float readFloat = parcel.readFloat();
            String readString = parcel.readString();
            // A flag of 0 means options was null. Any other value means a count follows and then
            // that many OptionViewData records. A null list and an empty list stay distinct: an
            // empty list is written as 1 then 0.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt4 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt4);
                int i = 0;
                while (true) {
                    arrayList = arrayList2;
                    // The loop stops when i reaches the count. For example, a count of 2 reads
                    // exactly two options before the remaining fields.
                    if (i == readInt4) {
                        break;
                    }
                    arrayList2.add(OptionViewData.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // postName, styleId and fileId are read only after the whole option list, matching the
            // order writeToParcel uses.
            return new DraftsViewData(readInt, valueOf, readInt2, readInt3, readFloat, readString, arrayList, parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public DraftsViewData[] newArray(int size) {
            return new DraftsViewData[size];
        }
    };

    private final int id;
    private final ItemStatus status;
    private final int width;
    private final int height;
    private final float duration;

    private final String thumbnail;
    private final List<OptionViewData> options;
    private final String postName;
    private final int styleId;
    private final int fileId;

    public final int getId() {
        return this.id;
    }

    /**
     * True for PENDING or PROCESSING. ERROR gives false here and is reported by isError instead.
     */
    public final boolean isProcessing() {
        ItemStatus itemStatus = this.status;
        return itemStatus == ItemStatus.PENDING || itemStatus == ItemStatus.PROCESSING;
    }


    public final List<OptionViewData> getOptions() {
        return this.options;
    }

    public final ItemStatus getStatus() {
        return this.status;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final boolean isError() {
        return this.status == ItemStatus.ERROR;
    }

    /**
     * True only for NEW, SEEN or SUCCESS. A PENDING, PROCESSING or ERROR draft is therefore not
     * viewable.
     */
    public final boolean isViewable() {
        ItemStatus itemStatus = this.status;
        return itemStatus == ItemStatus.NEW || itemStatus == ItemStatus.SEEN || itemStatus == ItemStatus.SUCCESS;
    }

    public final SaveVideoResultData toSaveVideoResult(int pos) {
        OptionViewData optionViewData;
        List<OptionViewData> list = this.options;
        if (list == null) {
            optionViewData = null;
        } else {
            // getOrNull returns null for any pos outside 0 to size - 1, including negative values,
            // so an out-of-range position falls back instead of throwing.
            optionViewData = CollectionsKt.getOrNull(list, pos);
        }
        if (optionViewData == null) {
            // Mask 7 sets src, optionId and videoThumbnail to null and keeps only this draft's
            // thumbnail. For example, with two options and pos 5, the result carries this fallback
            // option and a null option id.
            optionViewData = new OptionViewData(null, null, null, this.thumbnail, 7, null);
        }
        // The option id is taken from whichever option was chosen, so in the fallback case it is
        // null. fileId, styleId and postName come from this draft.
        return new SaveVideoResultData(this.id, this.status, optionViewData, optionViewData.getOptionId(), null, this.fileId, false, this.styleId, this.postName, 80, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DraftsViewData)) {
                return false;
            }
            DraftsViewData draftsViewData = (DraftsViewData) obj;
            if (this.id != draftsViewData.id) {
                return false;
            }
            if (this.status != draftsViewData.status) {
                return false;
            }
            if (this.width != draftsViewData.width) {
                return false;
            }
            if (this.height != draftsViewData.height) {
                return false;
            }
            // duration is compared as a boxed Float, so NaN equals NaN and 0.0f differs from
            // -0.0f. This matches the floatToIntBits used in hashCode.
            if (!Intrinsics.areEqual((Object) this.duration, (Object) Float.valueOf(draftsViewData.duration))) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thumbnail, draftsViewData.thumbnail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.options, draftsViewData.options)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.postName, draftsViewData.postName)) {
                return false;
            }
            if (this.styleId != draftsViewData.styleId) {
                return false;
            }
            return this.fileId == draftsViewData.fileId;
        }
        return true;
    }

    public int hashCode() {
        // The hash folds fields in constructor order with factor 31. duration enters through
        // floatToIntBits, and a null thumbnail, options list or postName counts as 0.
        int hashCode = ((((((((this.id * 31) + this.status.hashCode()) * 31) + this.width) * 31) + this.height) * 31) + Float.floatToIntBits(this.duration)) * 31;
        String str = this.thumbnail;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        List<OptionViewData> list = this.options;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.postName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((((hashCode3 + i) * 31) + this.styleId) * 31) + this.fileId;
    }

    public String toString() {
        return "DraftsViewData(id=" + this.id + ", status=" + this.status + ", width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", thumbnail=" + this.thumbnail + ", options=" + this.options + ", postName=" + this.postName + ", styleId=" + this.styleId + ", fileId=" + this.fileId + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.status.name());
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeFloat(this.duration);
        out.writeString(this.thumbnail);
        // A null list writes only the 0 flag. Otherwise the code writes 1, then the size, then
        // each option through its own writeToParcel with the same flags.
        List<OptionViewData> list = this.options;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (OptionViewData optionViewData : list) {
                optionViewData.writeToParcel(out, flags);
            }
        }
        out.writeString(this.postName);
        out.writeInt(this.styleId);
        out.writeInt(this.fileId);
    }

    /**
     * Only status is checked for null. The options list is kept as passed, so later changes the
     * caller makes to that list show through this object.
     */
    public DraftsViewData(int id, ItemStatus status, int width, int height, float duration, String thumbnail, List<OptionViewData> options, String postName, int styleId, int fileId) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.status = status;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.options = options;
        this.postName = postName;
        this.styleId = styleId;
        this.fileId = fileId;
    }

}
