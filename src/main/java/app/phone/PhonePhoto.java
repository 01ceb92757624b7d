/*
 * Immutable value for one media-store image: its id, bucket name, file path as text and as a Uri,
 * and a numeric date. PhoneAlbumLoader creates these from cursor rows. Equality and hashing cover
 * all five fields, so two photos that differ only in date are unequal.
 */
package app.phone;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhonePhoto {
    private final String albumName;
    private final Long dateCreated;
    private final int id;
    private final Uri photoUri;
    private final String photoUrl;

    public PhonePhoto(int id2, String albumName2, String photoUrl2, Uri photoUri2, Long dateCreated2) {
        this.id = id2;
        this.albumName = albumName2;
        this.photoUrl = photoUrl2;
        this.photoUri = photoUri2;
        this.dateCreated = dateCreated2;
    }

    public final Long getDateCreated() {
        return this.dateCreated;
    }

    public final int getId() {
        return this.id;
    }

    public final Uri getPhotoUri() {
        return this.photoUri;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    /**
     * Each mask bit swaps one argument for its default: bit 1 sets id to 0, bits 2, 4 and 8 set
     * name, path and Uri to null, and bit 16 sets the date to null.
     */
    public PhonePhoto(int i, String albumName2, String photoUrl2, Uri uri, Long dateCreated2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : albumName2, (i2 & 4) != 0 ? null : photoUrl2, (i2 & 8) != 0 ? null : uri, (i2 & 16) != 0 ? null : dateCreated2);
    }

    /**
     * Mask 31 sets all five bits, giving id 0 and null in every other field.
     */
    public PhonePhoto() {
        this(0, null, null, null, null, 31, null);
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        boolean z5 = otherObj instanceof PhonePhoto;
        Object otherObj2 = null;
        if (z5) {
            otherObj2 = otherObj;
        }
        // An argument that is not a PhonePhoto, including null, becomes a null other and returns
        // false.
        PhonePhoto other = (PhonePhoto) otherObj2;
        if (other == null) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, other.albumName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, other.photoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUri, other.photoUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateCreated, other.dateCreated)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null fields add 0. With id 7 and all else null, the result is 7*31^4 = 6464647.
        int result = this.id * 31;
        String str = this.albumName;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.photoUrl;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Uri uri = this.photoUri;
        return ((hashCode2 + (uri == null ? 0 : uri.hashCode())) * 31) + (this.dateCreated != null ? this.dateCreated.hashCode() : 0);
    }

    public String toString() {
        int i = this.id;
        String str = this.albumName;
        String str2 = this.photoUrl;
        Uri uri = this.photoUri;
        return "PhonePhoto(id=" + i + ", albumName=" + str + ", photoUrl=" + str2 + ", photoUri=" + uri + ", dateCreated=" + this.dateCreated + ")";
    }
}
