package app.video.mapper

import app.billing.model.PickerSource
import app.phone.PhonePhoto
import app.photo.ImageItem

/**
 * Maps a device photo to a gallery image cell.
 */
class ImageMapper : EntityUiMapper<PhonePhoto, ImageItem> {

    /**
     * photoUrl fills both the first and third fields; photoUri fills only the second.
     */
    override fun map(from: PhonePhoto): ImageItem =
        ImageItem(from.photoUrl, from.photoUri, from.photoUrl, PickerSource.IMAGE, from.dateCreated)
}
