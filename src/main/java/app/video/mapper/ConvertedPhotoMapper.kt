package app.video.mapper

import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData
import app.drafts.model.Option
import app.ui.IntParser

/**
 * Maps one result option of a photo conversion to its view data.
 */
class ConvertedPhotoMapper {

    /**
     * The job id and size come from the conversion, the source and thumbnail from the option.
     */
    fun map(option: Option, jobId: Int, width: Int, height: Int): ConvertedPhotoViewData =
        ConvertedPhotoViewData(
            jobId,
            IntParser.parseIntOrZero(option.optionId),
            option.thumbnail,
            option.src,
            width,
            height
        )
}
