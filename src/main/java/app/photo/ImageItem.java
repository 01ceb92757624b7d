/*
 * Immutable value for one picked image. It holds an optional URL, Uri, thumb and date plus a
 * required PickerSource, with equality and hashing over all five fields.
 */
package app.photo;

import android.net.Uri;

import app.billing.model.PickerSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItem {

	private final Long date;
	private final String imageUrl;
	private final Uri imageUri;
	private final PickerSource type;
	private final String thumb;

	public ImageItem() {
		// Mask 31 sets all five default bits, so every field is null and type is
		// PickerSource.IMAGE.
		this(null, null, null, null, null, 31, null);
	}

	public ImageItem(String imageUrl, Uri imageUri, String thumb, PickerSource type, Long date) {
		// type is the only required field; a null value throws here.
		Intrinsics.checkNotNullParameter(type, "type");
		this.imageUrl = imageUrl;
		this.imageUri = imageUri;
		this.thumb = thumb;
		this.type = type;
		this.date = date;
	}

	public final Long getDate() {
		return this.date;
	}

	public final Uri getImageUri() {
		return this.imageUri;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final PickerSource getType() {
		return this.type;
	}

	/**
	 * Bits 1, 2, 4, 8 and 16 select the defaults for imageUrl, imageUri, thumb, type and date, in
	 * that order. For example, mask 8 keeps the given values but forces type to IMAGE.
	 */
	public ImageItem(String imageUrl, Uri imageUri, String thumb, PickerSource type, Long date, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : imageUrl, (mask & 2) != 0 ? null : imageUri, (mask & 4) != 0 ? null : thumb, (mask & 8) != 0 ? PickerSource.IMAGE : type, (mask & 16) != 0 ? null : date);
    }

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ImageItem)) return false;
		ImageItem imageItem = (ImageItem) obj;
		if (!Intrinsics.areEqual(this.imageUrl, imageItem.imageUrl)) return false;
		if (!Intrinsics.areEqual(this.imageUri, imageItem.imageUri)) return false;
		if (!Intrinsics.areEqual(this.thumb, imageItem.thumb)) return false;
		// type is compared by reference, while the other fields use null-aware equals.
		if (this.type != imageItem.type) return false;
		return Intrinsics.areEqual(this.date, imageItem.date);
	}

	/**
	 * A 31-based chain in field order, where null fields contribute 0; type needs no null check
	 * because the constructor rejects null.
	 */
	public int hashCode() {
		String str = this.imageUrl;
		int hashCode = (str == null ? 0 : str.hashCode()) * 31;
		Uri uri = this.imageUri;
		int withUri = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
		String thumbStr = this.thumb;
		int withType = (((withUri + (thumbStr == null ? 0 : thumbStr.hashCode())) * 31) + this.type.hashCode()) * 31;
		Long dateValue = this.date;
		return withType + (dateValue != null ? dateValue.hashCode() : 0);
	}

	public String toString() {
		String str = this.imageUrl;
		Uri uri = this.imageUri;
		String thumbStr = this.thumb;
		PickerSource pickerSource = this.type;
		Long dateValue = this.date;
		// Log output shows this value under the label DeviceGalleryItem.
		return "DeviceGalleryItem(imageUrl=" + str + ", imageUri=" + uri + ", thumb=" + thumbStr + ", type=" + pickerSource + ", date=" + dateValue + ")";
	}
}
