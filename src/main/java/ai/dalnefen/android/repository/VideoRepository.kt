/*
 * Lists the user's videos one backend page at a time and downloads a chosen video into a Movies
 * subfolder named after the app. getVideos parses the body with VideosPageDeserializer and maps it
 * to an ApiResult. download resolves its target through getVideoFile first, so a given url always
 * lands in the same file.
 */
package ai.dalnefen.android.repository

import ai.dalnefen.android.R
import ai.dalnefen.android.model.GetVideosResponse
import ai.dalnefen.android.network.api.ApiResult
import ai.dalnefen.android.ui.video.view.DownloadCallback
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.network.FuelService
import app.network.model.BaseResponse
import app.share.MediaFiles
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.Reader
import javax.inject.Inject

/**
 * The user's videos at the backend (the pages of its "videos" listing, as the drafts screen reads
 * it) and their download into the app's public Movies folder.
 */
class VideoRepository @Inject constructor(private val fuelService: FuelService) {

    suspend fun getVideos(page: Int): ApiResult<GetVideosResponse> {
        val request = fuelService.client.get("videos", listOf("page" to page))
        // A successful reply whose wrapper holds no data still becomes a Failure, with code 200
        // and the wrapper's message; an HTTP failure carries the response's status code.
        return when (val result = request.awaitResult(VideosPageDeserializer(Gson()))) {
            is Result.Success -> result.value.data?.let { ApiResult.Success(it) }
                ?: ApiResult.Failure(200, result.value.message)
            is Result.Failure -> ApiResult.Failure(result.error.response.statusCode, result.error.message)
        }
    }

    /** Where the video of [fileUrl] is kept: the Movies folder, under the url's file name. */
    fun getVideoFile(fileUrl: String, context: Context): File {
        val dir = MediaFiles.getOrCreatePublicFolder(
            context,
            Environment.DIRECTORY_MOVIES,
            context.getString(R.string.app_name)
        )
        // Only the url's last path segment names the file, without any query: a path ending in
        // /v/clip.mp4 gives clip.mp4, and a url with no path segment gives video.mp4.
        return File(dir, Uri.parse(fileUrl).lastPathSegment ?: "video.mp4")
    }

    /** Downloads [fileUrl], reporting its start, progress in percent and the saved file. */
    fun download(context: Context, fileUrl: String, callback: DownloadCallback) {
        val file = getVideoFile(fileUrl, context)
        callback.onStart()
        // Progress is reported only when the total size is known. For example, 512 of 2048 bytes
        // gives 512 * 100 / 2048 = 25, computed in Long before the Int conversion.
        FuelManager().download(fileUrl)
            .fileDestination { _, _ -> file }
            .responseProgress { readBytes, totalBytes ->
                if (totalBytes > 0) callback.onProgress((readBytes * 100 / totalBytes).toInt())
            }
            .response { _, _, result ->
                when (result) {
                    is Result.Success -> callback.onDownloaded(file)
                    is Result.Failure -> callback.onError("Download failed: ${result.error.message}")
                }
            }
    }

    /**
     * The TypeToken keeps the generic type argument, which Gson needs to build the nested
     * GetVideosResponse.
     */
    class VideosPageDeserializer(private val gson: Gson) :
        ResponseDeserializable<BaseResponse<GetVideosResponse>> {
        override fun deserialize(reader: Reader): BaseResponse<GetVideosResponse>? =
            gson.fromJson(reader, object : TypeToken<BaseResponse<GetVideosResponse>>() {}.type)
    }
}
