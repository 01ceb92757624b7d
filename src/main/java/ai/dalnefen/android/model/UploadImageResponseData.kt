/*
 * Request and result paths from the upload reply; either may be null.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

data class UploadImageResponseData (
    @SerializedName("path") val path: String? = null,
    @SerializedName("result") val result: String? = null
)
