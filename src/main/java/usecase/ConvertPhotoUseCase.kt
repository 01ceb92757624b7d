/*
 * Uploads a photo file with a target size through PhotoConvertRepository and turns the DataResult
 * into a ConvertPhotoResult of view data plus an optional error message. On success the payload
 * goes to toViewData, which maps each source option through ConvertedPhotoMapper with the
 * response's id and dimensions. On failure the list is empty and the error's message is kept.
 * clear forwards to the repository.
 */
package usecase

import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData
import app.video.ConvertVideoResponse as PhotoConvertResponse
import app.network.model.UploadFileRequestData
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.repository.PhotoConvertRepository
import app.photo.ConvertPhotoData as ConvertPhotoResult
import app.video.mapper.ConvertedPhotoMapper
import java.io.File

internal class ConvertPhotoUseCase(
    private val _repository: PhotoConvertRepository,
    private val _mapper: ConvertedPhotoMapper
) {

    suspend fun convertPhoto(filePath: File?, targetSize: Int): ConvertPhotoResult {
        if (filePath == null) {
            // A null file never reaches the repository, and the caller gets an empty list with
            // this message.
            return ConvertPhotoResult(emptyList(), "file path is null or empty")
        }
        val uploadFileData = UploadFileRequestData(
            filePath,
            targetSize
        )
        return when (val resource = _repository.uploadPhoto(uploadFileData)) {
            is DataResultSuccess -> {
                ConvertPhotoResult(toViewData(resource.data.data), null)
            }

            is DataResultFailure -> {
                ConvertPhotoResult(emptyList(), resource.error?.message)
            }
        }
    }

    private fun toViewData(data: PhotoConvertResponse?): List<ConvertedPhotoViewData> {
        if (data == null) return emptyList()
        val connectedPhotos =
            data.sources?.options ?: return emptyList()
        // Each option yields one view item, so none are dropped. Missing properties give 0 for
        // width and height.
        return connectedPhotos.map { photo ->
            _mapper.map(
                option = photo,
                jobId = data.id,
                width = data.properties?.width ?: 0,
                height = data.properties?.height ?: 0
            )
        }
    }

    fun clear() {
        _repository.clear()
    }

    companion object
}
