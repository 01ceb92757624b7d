/*
 * Holds the outcome of saving a video as an immutable value that can travel between Android
 * components in a Parcel. CREATOR rebuilds an instance by reading fields in exactly the order
 * writeToParcel writes them, so the two must change together. The mask constructor and
 * copy$default follow the Kotlin default-argument pattern: each bit from 2 to 256 picks one
 * argument, in declaration order, to replace with a default or with the source instance's value.
 * Of the reference fields, only status is checked for null; the others may be null.
 */
package ai.dalnefen.android.ui.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.ItemStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SaveVideoResultData implements Parcelable {

    private final int id;
    /**
     * Never null: the constructor and copy reject null, and writeToParcel and hashCode dereference
     * it without a check.
     */
    private final ItemStatus status;
    private final OptionViewData option;
    private final String optionId;
    private final File fileToShare;
    /**
     * Set to -1 when the mask constructor supplies its default, the same as styleId.
     */
    private final int fileId;
    private final boolean isExitingPost;
    private final int styleId;
    private final String fileName;

    public static final Creator<SaveVideoResultData> CREATOR = new Creator<SaveVideoResultData>() {
        @Override
        public SaveVideoResultData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order; the int before the option says whether one follows
            // (0 means null), and status comes back through valueOf on its name, which throws for
            // a name that is not an ItemStatus constant.
            return new SaveVideoResultData(
                    parcel.readInt(),
                    ItemStatus.valueOf(parcel.readString()),
                    parcel.readInt() == 0 ? null : OptionViewData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    (File) parcel.readSerializable(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()
            );
        }

        @Override
        public SaveVideoResultData[] newArray(int size) {
            return new SaveVideoResultData[size];
        }
    };

    public SaveVideoResultData(int id, ItemStatus status, OptionViewData option, String optionId, File fileToShare, int fileId, boolean isExitingPost, int styleId, String fileName) {
        Intrinsics.checkNotNullParameter(status, "status");

        this.id = id;
        this.status = status;
        this.option = option;
        this.optionId = optionId;
        this.fileToShare = fileToShare;
        this.fileId = fileId;
        this.isExitingPost = isExitingPost;
        this.styleId = styleId;
        this.fileName = fileName;
    }

    // Every argument whose bit is set in mask falls back to its default value.
    public SaveVideoResultData(int id, ItemStatus status, OptionViewData option, String optionId, File fileToShare, int fileId, boolean isExitingPost, int styleId, String fileName, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (id) is never tested here, so id is always taken as passed. Example: mask 160 (32
        // + 128) with fileId 7 and styleId 3 gives fileId -1 and styleId -1, other arguments
        // unchanged.
        this(id, (mask & 2) != 0 ? ItemStatus.PENDING : status, (mask & 4) != 0 ? null : option, (mask & 8) != 0 ? null : optionId, (mask & 16) != 0 ? null : fileToShare, (mask & 32) != 0 ? -1 : fileId, (mask & 64) != 0 ? false : isExitingPost, (mask & 128) != 0 ? -1 : styleId, (mask & 256) != 0 ? null : fileName);
    }

    // Every argument whose bit is set in mask keeps the value of the given instance.
    public static SaveVideoResultData copy$default(SaveVideoResultData data, int id, ItemStatus status, OptionViewData option, String optionId, File fileToShare, int fileId, boolean isExitingPost, int styleId, String fileName, int mask, Object marker) {
        // Unlike the constructor, bit 1 is tested here for id. Example: mask 510 (every bit from 2
        // to 256) keeps everything but id from data, so only the id argument takes effect.
        return data.copy((mask & 1) != 0 ? data.id : id, (mask & 2) != 0 ? data.status : status, (mask & 4) != 0 ? data.option : option, (mask & 8) != 0 ? data.optionId : optionId, (mask & 16) != 0 ? data.fileToShare : fileToShare, (mask & 32) != 0 ? data.fileId : fileId, (mask & 64) != 0 ? data.isExitingPost : isExitingPost, (mask & 128) != 0 ? data.styleId : styleId, (mask & 256) != 0 ? data.fileName : fileName);
    }

    public final SaveVideoResultData copy(int id, ItemStatus status, OptionViewData option, String optionId, File fileToShare, int fileId, boolean isExitingPost, int styleId, String fileName) {
        Intrinsics.checkNotNullParameter(status, "status");
        return new SaveVideoResultData(id, status, option, optionId, fileToShare, fileId, isExitingPost, styleId, fileName);
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Reports only whether status is ERROR; status has no getter of its own, so callers cannot
     * tell PENDING from any other non-error value.
     */
    public final boolean isError() {
        return this.status == ItemStatus.ERROR;
    }

    public final OptionViewData getOption() {
        return this.option;
    }

    public final String getOptionId() {
        return this.optionId;
    }

    public final File getFileToShare() {
        return this.fileToShare;
    }

    public final int getFileId() {
        return this.fileId;
    }

    public final boolean isExitingPost() {
        return this.isExitingPost;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveVideoResultData)) {
            return false;
        }
        SaveVideoResultData saveVideoResultData = (SaveVideoResultData) other;
        // All nine fields are compared; status is an enum, so the identity check below matches
        // equality.
        if (this.id != saveVideoResultData.id) {
            return false;
        }
        if (this.status != saveVideoResultData.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option, saveVideoResultData.option)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionId, saveVideoResultData.optionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileToShare, saveVideoResultData.fileToShare)) {
            return false;
        }
        if (this.fileId != saveVideoResultData.fileId) {
            return false;
        }
        if (this.isExitingPost != saveVideoResultData.isExitingPost) {
            return false;
        }
        if (this.styleId != saveVideoResultData.styleId) {
            return false;
        }
        return Intrinsics.areEqual(this.fileName, saveVideoResultData.fileName);
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals with multiplier 31; status needs no null check
        // since it cannot be null, null references add 0 and isExitingPost adds 1 or 0.
        int result = (this.id * 31 + this.status.hashCode()) * 31;
        OptionViewData option = this.option;
        int result2 = (result + (option != null ? option.hashCode() : 0)) * 31;
        String optionId = this.optionId;
        int result3 = (result2 + (optionId != null ? optionId.hashCode() : 0)) * 31;
        File fileToShare = this.fileToShare;
        int result4 = ((result3 + (fileToShare != null ? fileToShare.hashCode() : 0)) * 31 + this.fileId) * 31;
        int result5 = ((result4 + (this.isExitingPost ? 1 : 0)) * 31 + this.styleId) * 31;
        String fileName = this.fileName;
        return result5 + (fileName != null ? fileName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SaveVideoResultData(id=" + this.id + ", status=" + this.status + ", option=" + this.option
                + ", optionId=" + this.optionId + ", fileToShare=" + this.fileToShare + ", fileId=" + this.fileId
                + ", isExitingPost=" + this.isExitingPost + ", styleId=" + this.styleId + ", fileName="
                + this.fileName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeInt(this.id);
        out.writeString(this.status.name());
        // A 0 or 1 marker precedes the option so CREATOR knows whether to read one; a null option
        // writes only the 0.
        if (this.option == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.option.writeToParcel(out, flags);
        }
        out.writeString(this.optionId);
        // The File goes through Java serialization and is read back with readSerializable.
        out.writeSerializable(this.fileToShare);
        out.writeInt(this.fileId);
        out.writeInt(this.isExitingPost ? 1 : 0);
        out.writeInt(this.styleId);
        out.writeString(this.fileName);
    }
}
