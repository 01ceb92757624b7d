package app.repository

import app.network.model.BaseResponse
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * Parses a reply envelope whose data the caller does not read, only its success flag and message.
 */
class GsonResponseConverter(private val gson: Gson) : ResponseDeserializable<BaseResponse<Any>> {
    override fun deserialize(reader: Reader): BaseResponse<Any>? {
        // The TypeToken subclass gives Gson the full generic envelope type. An empty body yields
        // null, not an exception.
        return gson.fromJson(reader, object : TypeToken<BaseResponse<Any>>() {}.type)
    }
}
