/*
 * Album of PhonePhoto items grouped by bucket name, carrying an id, name, cover path and date. The
 * photo list is stored by reference and getAlbumPhotos returns that same list, so PhoneAlbumLoader
 * fills the album by adding to it after construction.
 */
package app.phone;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneAlbum {
    private final List<PhonePhoto> albumPhotos;
    private final String coverUri;
    private final Long dateCreated;
    private final int id;
    private final String name;

    public PhoneAlbum(int id2, String name2, String coverUri2, List<PhonePhoto> albumPhotos2, Long dateCreated2) {
        Intrinsics.checkNotNullParameter(albumPhotos2, "albumPhotos");
        this.id = id2;
        this.name = name2;
        this.coverUri = coverUri2;
        this.albumPhotos = albumPhotos2;
        this.dateCreated = dateCreated2;
    }

    public final List<PhonePhoto> getAlbumPhotos() {
        return this.albumPhotos;
    }

    public final Long getDateCreated() {
        return this.dateCreated;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 replace id, name, cover, photos and date with 0, null, null, a
     * new ArrayList and null; bit 8 is what gives a mutable empty photo list.
     */
    public PhoneAlbum(int i, String name2, String coverUri2, List list, Long l, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : name2, (i2 & 4) != 0 ? null : coverUri2, (i2 & 8) != 0 ? new ArrayList() : list, (i2 & 16) != 0 ? null : l);
    }

    /**
     * Mask 31 sets every bit, so all five defaults apply.
     */
    public PhoneAlbum() {
        this(0, null, null, null, null, 31, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneAlbum)) {
            return false;
        }
        PhoneAlbum phoneAlbum = (PhoneAlbum) obj;
        if (this.id != phoneAlbum.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, phoneAlbum.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUri, phoneAlbum.coverUri)) {
            return false;
        }
        // Photos take part in equality, so an album compares differently once more photos are
        // added to its list.
        if (!Intrinsics.areEqual(this.albumPhotos, phoneAlbum.albumPhotos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateCreated, phoneAlbum.dateCreated)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.id * 31;
        String str = this.name;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.coverUri;
        // The photo list's hash is part of this hash, so adding photos changes it; an album must
        // not be mutated while it is a key in a hash-based collection.
        return ((((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + this.albumPhotos.hashCode()) * 31) + (this.dateCreated != null ? this.dateCreated.hashCode() : 0);
    }

    public String toString() {
        int i = this.id;
        String str = this.name;
        String str2 = this.coverUri;
        return "PhoneAlbum(id=" + i + ", name=" + str + ", coverUri=" + str2 + ", albumPhotos=" + this.albumPhotos + ", dateCreated=" + this.dateCreated + ")";
    }
}
