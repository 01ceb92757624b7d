/*
 * Upload reply: a success flag, false by default, plus optional result data.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

data class UploadImageResponse (
    @SerializedName("data") val data: UploadImageResponseData? = null,
    @SerializedName("success") val success: Boolean = false
)
