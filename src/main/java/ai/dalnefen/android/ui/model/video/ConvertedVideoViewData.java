/*
 * Describes one converted video (ids, thumbnail, video source, upload state and size) as an
 * immutable Parcelable value. CREATOR reads fields in the order writeToParcel writes them, so the
 * two methods must change in step. Unlike the other references, status travels behind a 0/1
 * presence marker so it can be null. The mask constructor supplies Kotlin-style defaults, and the
 * no-argument constructor uses it with every bit set.
 */
package ai.dalnefen.android.ui.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.UploadState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertedVideoViewData implements Parcelable {
    private final int id;
    private final int optionId;
    private final String thumbnail;
    private final String videoSource;
    /**
     * May be null when passed explicitly; the mask defaults give PENDING instead.
     */
    private final UploadState status;
    private final int width;
    private final int height;

    public static final Creator<ConvertedVideoViewData> CREATOR = new Creator<ConvertedVideoViewData>() {
        @Override
        public ConvertedVideoViewData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ConvertedVideoViewData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : UploadState.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readInt()
            );
        }

        @Override
        public ConvertedVideoViewData[] newArray(int size) {
            return new ConvertedVideoViewData[size];
        }
    };

    public ConvertedVideoViewData(int id, int optionId, String thumbnail, String videoSource, UploadState status, int width, int height) {
        this.id = id;
        this.optionId = optionId;
        this.thumbnail = thumbnail;
        this.videoSource = videoSource;
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public ConvertedVideoViewData() {
        // Mask 127 sets all seven bits, so every argument becomes its default: ids, width and
        // height 0, both strings null, and status PENDING rather than the null passed here.
        this(0, 0, null, null, null, 0, 0, 127, null);
    }

    // Every argument whose bit is set in mask falls back to its default value.
    public ConvertedVideoViewData(int id, int optionId, String thumbnail, String videoSource, UploadState status, int width, int height, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameters: 1 id, 2 optionId, 4 thumbnail, 8 videoSource, 16 status, 32
        // width, 64 height. Example: mask 48 keeps ids and strings but sets status to PENDING and
        // width to 0.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : optionId, (mask & 4) != 0 ? null : thumbnail, (mask & 8) != 0 ? null : videoSource, (mask & 16) != 0 ? UploadState.PENDING : status, (mask & 32) != 0 ? 0 : width, (mask & 64) != 0 ? 0 : height);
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
        if (!(other instanceof ConvertedVideoViewData)) {
            return false;
        }
        ConvertedVideoViewData convertedVideoViewData = (ConvertedVideoViewData) other;
        if (this.id != convertedVideoViewData.id) {
            return false;
        }
        if (this.optionId != convertedVideoViewData.optionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, convertedVideoViewData.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoSource, convertedVideoViewData.videoSource)) {
            return false;
        }
        // status is an enum, so identity comparison matches equality; a null status equals only
        // another null status.
        return this.status == convertedVideoViewData.status && this.width == convertedVideoViewData.width && this.height == convertedVideoViewData.height;
    }

    @Override
    public int hashCode() {
        int result = ((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.optionId)) * 31;
        String thumbnail = this.thumbnail;
        int result2 = (result + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
        String videoSource = this.videoSource;
        int result3 = (result2 + (videoSource != null ? videoSource.hashCode() : 0)) * 31;
        UploadState uploadState = this.status;
        // A null status contributes 0, consistent with equals treating two null statuses as equal.
        return ((((result3 + (uploadState != null ? uploadState.hashCode() : 0)) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        int id = this.id;
        int optionId = this.optionId;
        String thumbnail = this.thumbnail;
        String videoSource = this.videoSource;
        UploadState uploadState = this.status;
        int width = this.width;
        int height = this.height;
        StringBuilder sb = new StringBuilder();
        sb.append("ConvertedVideoViewData(id=");
        sb.append(id);
        sb.append(", optionId=");
        sb.append(optionId);
        sb.append(", thumbnail=");
        sb.append(thumbnail);
        sb.append(", videoSource=");
        sb.append(videoSource);
        sb.append(", status=");
        sb.append(uploadState);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeInt(this.id);
        out.writeInt(this.optionId);
        out.writeString(this.thumbnail);
        out.writeString(this.videoSource);
        // Mirrors the marker CREATOR reads: 0 alone for null, otherwise 1 followed by the
        // constant's name.
        if (this.status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.status.name());
        }
        out.writeInt(this.width);
        out.writeInt(this.height);
    }
}
