/*
 * Lets Fuel parse a response body with Gson into the base response that wraps a conversion result.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.Reader
import app.network.model.BaseResponse
import app.video.ConvertVideoResponse as ResponseDto

class GsonConverter(private val gson: Gson) : ResponseDeserializable<BaseResponse<ResponseDto>> {
    override fun deserialize(reader: Reader): BaseResponse<ResponseDto>? {
        // The anonymous TypeToken subclass keeps both generic type arguments available to Gson at
        // runtime.
        return gson.fromJson(reader, object : TypeToken<BaseResponse<ResponseDto>>() {}.type)
    }
}
