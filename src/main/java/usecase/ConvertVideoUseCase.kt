/*
 * Uploads a video through VideosRepository and turns the DataResult into a ConvertVideoResult. On
 * success the payload is mapped into view data and the response message is passed as
 * showSuccessDialog. On failure only the error message is set, and the other fields keep their
 * defaults. clear forwards to the repository.
 */
package usecase

import ai.dalnefen.android.ui.model.video.ConvertedVideoViewData
import app.network.model.UploadFileRequestData
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.repository.VideosRepository
import app.usecase.result.ConvertVideoResult
import app.video.ConvertVideoResponse
import app.video.mapper.ConvertedVideoViewDataMapper

class ConvertVideoUseCase(
    private val _repository: VideosRepository,
    private val _mapper: ConvertedVideoViewDataMapper,
) {

    suspend fun uploadVideo(
        uploadFileRequestData: UploadFileRequestData,
        callback: (Int) -> Unit
    ): ConvertVideoResult {
        // The callback goes straight to the repository, and this class never calls it itself.
        return when (val resource = _repository.uploadVideo(uploadFileRequestData, callback)) {
            is DataResultSuccess -> {
                ConvertVideoResult(
                    videos = toViewData(resource.data.data),
                    showSuccessDialog = resource.data.message
                )
            }

            is DataResultFailure -> {
                ConvertVideoResult(error = resource.error?.message)
            }
        }
    }

    private fun toViewData(
        data: ConvertVideoResponse?
    ): List<ConvertedVideoViewData> {
        // A null payload or missing sources.options both give an empty list rather than an error.
        if (data == null) return emptyList()
        val connectedVideos =
            data.sources?.options ?: return emptyList()
        return connectedVideos.map { video ->
            _mapper.map(
                video,
                data,
            )
        }
    }

    fun clear() {
        _repository.clear()
    }
}
