/*
 * Sends a photo with its chosen style id to the server as a multipart POST, then passes the
 * Gson-parsed reply to the shared response handling in BaseRepository.
 */
package app.repository

import app.billing.model.TaskState
import app.network.FuelService
import app.network.model.BaseResponse
import app.network.model.UploadFileRequestData
import app.network.DataResult
import app.network.DataResult.DataResultSuccess
import app.video.ConvertVideoResponse as ResponseDto
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.google.gson.Gson

class PhotoConvertRepository(
    private val fuelService: FuelService,
) : BaseRepository() {

    suspend fun uploadPhoto(params: UploadFileRequestData): DataResult<BaseResponse<ResponseDto>> {
        // The style id goes as a parameter named style_id, and the file as a part named file, on
        // the relative path photos.
        val call = fuelService.client.upload("photos", Method.POST, listOf("style_id" to params.styleId))
            .add(FileDataPart(params.file, "file"))
        // A new Gson instance and converter are built for each upload.
        val result = cancellable { call.responseObject(GsonConverter(Gson())) }
        return handleResponse(result, { response ->
            // The callback's value is discarded; a success result is only built for non-error responses.
            if (response.status != TaskState.ERROR.ordinal) {
                DataResultSuccess(response)
            } else {
            }
        }
        )
    }
}
