/*
 * Generic Gson envelope wrapping a typed payload under "data" with a success flag, a message and a
 * numeric status code.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseResponse<DATA>(
    @Expose
    @SerializedName("data")
    val data: DATA,

    @Expose
    @SerializedName("success")
    val success: Boolean = false,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("statusCode")
    val statusCode: Int = -1
)
