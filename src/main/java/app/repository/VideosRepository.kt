/*
 * Handles the app's video traffic with the server and local storage: it downloads one video into a
 * fixed file in the public movies folder, uploads a video for conversion, posts a feed share and
 * marks a video as seen. The download runs through Fuel callbacks, where nested handler classes
 * choose the target file, turn byte counts into percentages and report the outcome to an optional
 * listener. The other calls build requests on fuelService.client, serialize bodies with Gson type
 * tokens and parse replies with the nested deserializers. The only mutable state is downloadedUrl,
 * which lets a repeated request for the same url reuse the file on disk.
 */
package app.repository

import ai.dalnefen.android.R
import android.content.Context
import android.os.Environment
import app.billing.model.ItemStatus
import app.billing.model.MediaStyle
import app.billing.model.TaskState
import app.download.DownloadListener
import app.network.DataResult
import app.network.FuelService
import app.network.model.BaseResponse
import app.network.model.UploadFileRequestData
import feed.FeedShareRequest
import app.video.ConvertVideoResponse
import app.share.MediaFiles
import app.ui.LogUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitResponseResult
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.Reader

class VideosRepository(
    _fuelService: FuelService
) : BaseRepository() {

    private val fuelService = _fuelService

    /**
     * Url of the last download started by this instance; it is kept only in memory, so a new
     * repository instance downloads again even when the file already exists.
     */
    private var downloadedUrl: String? = null

    private fun getVideoFile(context: Context): File {
        val dir = MediaFiles.getOrCreatePublicFolder(
            context,
            Environment.DIRECTORY_MOVIES,
            context.getString(R.string.app_name)
        )
        // The name is fixed, so every download overwrites the one before it, and the reuse check
        // in downloadVideo depends on this single path.
        return File(dir, "acme_video.${MediaStyle.VIDEO_STYLE.extension}")
    }

    fun downloadVideo(
        context: Context,
        url: String,
        callback: DownloadListener?
    ) {
        val videoFile = getVideoFile(context)
        // An already downloaded file is handed out without a new request
        if (videoFile.exists() && url == downloadedUrl) {
            callback?.onComplete(videoFile)
            return
        }
        // Set before the transfer finishes; if the transfer fails, the error path deletes the
        // file, so exists() stays false and the next call with this url downloads again.
        downloadedUrl = url
        callback?.onStart()
        FuelManager().download(url)
            .fileDestination(FileDestinationHandler(videoFile))
            .responseProgress(DownloadProgressCallback(callback))
            .response(DownloadResultHandler(callback, videoFile))
    }

    suspend fun uploadVideo(
        videoInfo: UploadFileRequestData,
        progress: (Int) -> Unit
    ): DataResult<BaseResponse<ConvertVideoResponse>> {
        val request = with(fuelService.client) {
            // Sends a multipart POST with a style_id form parameter and the video under the part
            // name file.
            upload(
                "videos",
                Method.POST,
                listOf("style_id" to videoInfo.styleId)
            )
                .add(FileDataPart(videoInfo.file, "file"))
                .requestProgress(UploadProgressListener(progress))
        }
        val result = cancellable { request.responseObject(UploadResponseDeserializer(Gson())) }
        // Passes ErrorStatusFilter, which rejects a reply whose conversion status equals the ERROR
        // state.
        return result.filterResult(filter = ErrorStatusFilter)
    }

    suspend fun shareWithFeed(request: FeedShareRequest): DataResult<BaseResponse<Any>> {
        val fuelRequest = with(fuelService.client) { post("feeds") }
            .jsonBody(Gson().toJson(request, FeedTypeToken().type).apply {
                // The trace message is passed as a function object and is built from the JSON
                // already serialized.
                Fuel.trace(SerializedFeedLog(json = this))
            })

        val result = fuelRequest.awaitResponseResult(FeedResponseDeserializer(Gson()))

        return result.wrapResult()
    }

    suspend fun videoAlreadySeen(id: Int) {
        val fuelRequest = with(fuelService.client) {
            // Formats the id into the path, for example 42 gives videos/42.
            put("videos/%d".format(id))
        }
            .jsonBody(Gson().toJson(StatusUpdate(), StatusUpdateTypeToken().type).apply {
                Fuel.trace(SerializedStatusLog(json = this))
            })

        val result = fuelRequest.awaitResult(StatusResponseDeserializer(Gson()))

        when (result) {
            is Result.Success -> {
                // Falls back to a fixed text when the reply has no message.
                val message = result.value.message ?: "call error"
                DataResult.DataResultSuccess(message)
            }
            is Result.Failure -> {
                result.error.handleError()
            }
        }
    }

    class FileDestinationHandler(private val file: File) :
        (Response, Request) -> File {
        /**
         * Ignores the response and request and always returns the file chosen in downloadVideo.
         */
        override fun invoke(response: Response, request: Request): File = file
    }

    class DownloadProgressCallback(private val listener: DownloadListener?) : (Long, Long) -> Unit {
        override fun invoke(readBytes: Long, totalBytes: Long) = reportProgress(readBytes, totalBytes)

        private fun reportProgress(readBytes: Long, totalBytes: Long) {
            // Converts to float before dividing so the result keeps its fraction; for example, 512
            // of 2048 bytes gives 25.0, which is reported as 25.
            val progress = readBytes / totalBytes.toFloat() * 100
            listener?.onProgress(progress.toInt())
        }
    }

    class UploadProgressListener(private val progress: (Int) -> Unit) : (Long, Long) -> Unit {
        override fun invoke(p1: Long, p2: Long) = reportUploadProgress(p1, p2)

        /**
         * Uses the same percentage formula as downloads, with p1 as the bytes sent and p2 as the
         * total bytes.
         */
        private fun reportUploadProgress(p1: Long, p2: Long) = progress((p1 / p2.toFloat() * 100).toInt())
    }

    class DownloadResultHandler(
        private val listener: DownloadListener?,
        private val file: File
    ) : (Request, Response, Result<ByteArray, FuelError>) -> Unit {
        override fun invoke(p1: Request, p2: Response, result: Result<ByteArray, FuelError>) =
            handleDownloadResult(p1, p2, result)

        private fun handleDownloadResult(
            p1: Request,
            p2: Response,
            result: Result<ByteArray, FuelError>
        ) {
            // component2() holds the error of a failed result; when it is present, the partial
            // file is deleted before the listener is told.
            result.component2()?.let { throwable ->
                file.delete()
                "downloadVideo error: $throwable".apply {
                    LogUtils.logThrowable(this)
                    listener?.onError(message = this)
                }
            } ?: when (result) {
                is Result.Success -> {
                    LogUtils.logWarning(
                        "downloadVideo bytes --> ${result.value.size}"
                    )
                    listener?.onComplete(file)
                }
                is Result.Failure -> "downloadVideo error: ${result.error}".apply {
                    LogUtils.logThrowable(this)
                    listener?.onError(message = this)
                }
            }
        }
    }

    class UploadResponseDeserializer(private val gson: Gson) :
        ResponseDeserializable<BaseResponse<ConvertVideoResponse>> {
        override fun deserialize(reader: Reader): BaseResponse<ConvertVideoResponse>? =
            gson.fromJson(reader, UploadResultTypeToken().type)

        class UploadResultTypeToken :
            TypeToken<BaseResponse<ConvertVideoResponse>>()
    }

    class StatusResponseDeserializer(private val gson: Gson) :
        ResponseDeserializable<BaseResponse<Any>> {
        override fun deserialize(reader: Reader): BaseResponse<Any>? =
            gson.fromJson(reader, StatusResultTypeToken().type)

        class StatusResultTypeToken : TypeToken<BaseResponse<Any>>()
    }

    class FeedResponseDeserializer(private val gson: Gson) :
        ResponseDeserializable<BaseResponse<Any>> {
        override fun deserialize(reader: Reader): BaseResponse<Any>? =
            gson.fromJson(reader, FeedResultTypeToken().type)

        class FeedResultTypeToken : TypeToken<BaseResponse<Any>>()
    }

    /**
     * Compares with the enum ordinal, so reordering TaskState would change which numeric status
     * counts as an error.
     */
    object ErrorStatusFilter : (ConvertVideoResponse) -> Boolean {
        override fun invoke(response: ConvertVideoResponse) = checkNotError(response)

        private fun checkNotError(response: ConvertVideoResponse) =
            response.status != TaskState.ERROR.ordinal
    }

    class FeedTypeToken : TypeToken<FeedShareRequest>()

    private class StatusUpdateTypeToken : TypeToken<StatusUpdate>()

    private data class StatusUpdate(
        @Expose @SerializedName("status") val status: Int = ItemStatus.SEEN.ordinal
    )

    /**
     * Gives Fuel.trace a lazily built log line that holds the serialized feed request.
     */
    class SerializedFeedLog(private val json: String) : () -> String {
        override fun invoke() = "serialized $json"
    }

    /**
     * Same as SerializedFeedLog, but for the status update body.
     */
    class SerializedStatusLog(private val json: String) : () -> String {
        override fun invoke() = "serialized $json"
    }

}
