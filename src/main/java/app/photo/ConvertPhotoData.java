/*
 * Immutable result of converting photos: a non-null list of ConvertedPhotoViewData plus an
 * optional error string, with value equality over both fields.
 */
package app.photo;

import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConvertPhotoData {

	private final String error;
	private final List<ConvertedPhotoViewData> photos;

	public ConvertPhotoData() {
		// Mask 3 sets both default bits, giving an empty list and a null error.
		this(null, null, 3, null);
	}

	public ConvertPhotoData(List<ConvertedPhotoViewData> data, String error) {
		// A null list throws here, so getPhotos never returns null.
		Intrinsics.checkNotNullParameter(data, "data");
		this.photos = data;
		this.error = error;
	}

	public final List<ConvertedPhotoViewData> getPhotos() {
		return photos;
	}

	public final String getError() {
		return error;
	}

	/**
	 * True only when error is null or empty and at least one photo exists. For example, one photo
	 * with error "" gives true, and photos with error "x" give false.
	 */
	public final boolean hasPhotosWithoutError() {
		String str = this.error;
		boolean noError = str == null || str.length() == 0;
		return noError && (true ^ this.photos.isEmpty());
	}

	/**
	 * Bit 1 replaces the list with an empty list and bit 2 replaces the error with null; any unset
	 * bit passes its argument through unchanged.
	 */
	public ConvertPhotoData(List list, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? null : str);
    }

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ConvertPhotoData)) return false;
		ConvertPhotoData convertPhotoData = (ConvertPhotoData) obj;
		if (!Intrinsics.areEqual(this.photos, convertPhotoData.photos)) return false;
		return Intrinsics.areEqual(this.error, convertPhotoData.error);
	}

	public int hashCode() {
		int hashCode = this.photos.hashCode() * 31;
		String str = this.error;
		return hashCode + (str == null ? 0 : str.hashCode());
	}

	public String toString() {
		return "ConvertPhotoData(data=" + this.photos + ", error=" + this.error + ")";
	}
}
