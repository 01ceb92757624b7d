/*
 * Gson model holding only an optional error string read from "error".
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseData(
    @Expose
    @SerializedName("error")
    val error: String? = null
)
