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
import d8.b0_2
import d8.v_2
import de.a_2
import java.io.Reader

/**
 * Loads the user's drafts from the "videos" endpoint and maps each entry to view data.
 */
internal class DraftsRepository constructor(
    private val _fuelService: FuelService,
    private val _mapper: DraftMapper
) : BaseRepository() {

    suspend fun getFeedInitialData(): DataResult<List<DraftsViewData>> {
        // The format string has no placeholders, so the path is always the literal "videos".
        val r: v_2 = _fuelService.fuelManager.c(String.format("videos"))
        return when (val result = r.awaitResult(ResponseDeserializer(Gson()))) {
            is l8.a_2.c_2 -> {
                val feedResponse = result.b()
                // A missing outer or inner data field gives an empty list rather than a failure,
                // so an empty body still yields Success.
                val drafts: List<DraftsViewData> =
                    feedResponse.data?.let { it.data?.map { _mapper.mapToViewData(it) } }
                        ?: emptyList()
                // Each draft's id and status are logged at info level on every load.
                drafts.forEach { draftsViewData ->
                    Log.i(
                        "Drafts",
                        "id = ${draftsViewData.id} status = ${draftsViewData.status}"
                    )
                }
                DataResult.Success(drafts)
            }
            is l8.a_2.b -> handleRequestError(
                result.b()
            )
        }
    }

    // Parses the response body with Gson.
    class ResponseDeserializer(
        private val gson: Gson
    ) : b0_2<BaseResponse<GetVideoResponseData>> {
        override fun c(reader: Reader): BaseResponse<GetVideoResponseData>? {
            return gson.fromJson<BaseResponse<GetVideoResponseData>>(
                reader,
                object : a_2<BaseResponse<GetVideoResponseData>>() {}.e()
            )
        }
    }
}
