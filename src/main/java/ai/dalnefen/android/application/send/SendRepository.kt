package ai.dalnefen.android.application.send

import ai.dalnefen.android.api.result.ApiResult
import ai.dalnefen.android.model.UploadImageRequest
import ai.dalnefen.android.model.UploadImageResponse
import ai.dalnefen.android.model.UploadImageResponseData
import android.util.Base64
import app.network.DataResult
import app.network.model.UploadFileRequestData
import app.repository.PhotoConvertRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the send screen's picture for conversion over the app's photo upload (PhotoConvertRepository,
 * the multipart "photos" call): the Base64 picture goes up as a file, and the converted option and
 * the stored original come back as the result and request paths. The older API's own url is not
 * called; the backend converts at "photos".
 */
class SendRepository(private val photoConvertRepository: PhotoConvertRepository) {

    /**
     * The upload reports no byte progress, so progress is reported whole once the picture is sent.
     */
    suspend fun uploadImage(url: String, request: UploadImageRequest, progress: (Long, Long) -> Unit): ApiResult {
        // request.image is Base64 text. Input that is not valid Base64 throws
        // IllegalArgumentException here, before any file is written.
        val bytes = Base64.decode(request.image, Base64.DEFAULT)
        val file = withContext(Dispatchers.IO) {
            // The upload takes a file, so the bytes go to a temporary file, written off the main
            // thread.
            File.createTempFile("send", ".jpg").apply { writeBytes(bytes) }
        }
        try {
            // Every picture is sent as GLAMOUR_STYLE_ID, whatever else the request carries.
            val result = photoConvertRepository.uploadPhoto(UploadFileRequestData(file, GLAMOUR_STYLE_ID))
            // Progress is reported once, after the call, with sent equal to total (for example
            // 120000 of 120000), including when the upload failed.
            progress(bytes.size.toLong(), bytes.size.toLong())
            return when (result) {
                is DataResult.DataResultSuccess -> {
                    val sources = result.data.data?.sources
                    // Only the first option is used. With no option the response is flagged false
                    // and its result path is null.
                    val option = sources?.options?.firstOrNull()
                    ApiResult.ApiSuccess(
                        UploadImageResponse(UploadImageResponseData(sources?.original, option?.src), option != null)
                    )
                }
                is DataResult.DataResultFailure -> ApiResult.ApiError(result.error?.message ?: "The upload failed ($url).")
            }
        } finally {
            // The temporary file is removed after both success and failure.
            withContext(Dispatchers.IO) { file.delete() }
        }
    }

    companion object {
        // The older screen converts to one style, GLAMOUR; the backend's first photo style stands for it.
        const val GLAMOUR_STYLE_ID = 1
    }
}
