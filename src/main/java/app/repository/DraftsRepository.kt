/*
 * Fetches the video list from the "videos" endpoint and converts it into draft view models.
 * getFeedInitialData decodes the reply as BaseResponse<GetVideoResponseData> with the nested
 * deserializer. It then maps each inner item through DraftMapper and logs each draft's id and
 * status before returning the list. Request failures are passed to the inherited
 * handleRequestError.
 */
package app.repository

import ai.dalnefen.android.ui.model.profile.DraftsViewData
import android.util.Log
import app.network.DataResult
import app.network.FuelService
import app.network.model.BaseResponse
import app.video.GetVideoResponseData
import app.video.mapper.DraftMapper
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.google.gson.Gson
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.Request
import com.google.gson.reflect.TypeToken
import java.io.Reader

class DraftsRepository constructor(
    private val _fuelService: FuelService,
    private val _mapper: DraftMapper
) : BaseRepository() {

    suspend fun getFeedInitialData(): DataResult<List<DraftsViewData>> {
        val r: Request = _fuelService.client.get(String.format("videos"))
        return when (val result = r.awaitResult(ResponseDeserializer(Gson()))) {
            is com.github.kittinunf.result.Result.Success -> {
                val feedResponse = result.value
                // If either the outer or the inner data is null, the result is an empty list, so
                // the caller still gets a success rather than an error.
                val drafts: List<DraftsViewData> =
                    feedResponse.data?.let { it.data?.map { _mapper.mapToViewData(it) } }
                        ?: emptyList()
                drafts.forEach { draftsViewData ->
                    Log.i(
                        "Drafts",
                        "id = ${draftsViewData.id} status = ${draftsViewData.status}"
                    )
                }
                DataResult.DataResultSuccess(drafts)
            }
            is com.github.kittinunf.result.Result.Failure -> handleRequestError(
                result.error
            )
        }
    }

    // Parses the response body with Gson.
    class ResponseDeserializer(
        private val gson: Gson
    ) : ResponseDeserializable<BaseResponse<GetVideoResponseData>> {
        override fun deserialize(reader: Reader): BaseResponse<GetVideoResponseData>? {
            // The anonymous TypeToken keeps the GetVideoResponseData type argument, which would
            // otherwise be lost to erasure, so Gson can build the nested items.
            return gson.fromJson<BaseResponse<GetVideoResponseData>>(
                reader,
                object : TypeToken<BaseResponse<GetVideoResponseData>>() {}.type
            )
        }
    }
}
