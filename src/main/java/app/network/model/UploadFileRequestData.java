/*
 * Pairs a local File with a style_id for an upload. The constructor refuses a null file, which
 * lets hashCode call file.hashCode() directly. equals compares the file by File.equals, which
 * compares pathnames, and the style id by value.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class UploadFileRequestData {
    @SerializedName("file")
    private final File file;
    @SerializedName("style_id")
    private final int styleId;

    public UploadFileRequestData(File file, int styleId) {
        // The check happens before assignment, so a null file throws and no object is made.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.styleId = styleId;
    }

    public final File getFile() {
        return this.file;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadFileRequestData)) {
            return false;
        }
        UploadFileRequestData uploadFileRequestData = (UploadFileRequestData) other;
        if (!Intrinsics.areEqual(this.file, uploadFileRequestData.file) || this.styleId != uploadFileRequestData.styleId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: styleId 3 adds 3 to 31 times the file's hash.
        return (this.file.hashCode() * 31) + this.styleId;
    }

    public String toString() {
        return "UploadFileRequestData(file=" + this.file + ", styleId=" + this.styleId + ")";
    }
}
