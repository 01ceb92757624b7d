package ai.dalnefen.android.model

import com.google.gson.annotations.SerializedName

/**
 * A picture to convert, Base64-encoded.
 */
data class UploadImageRequest(
    @SerializedName("image") val image: String
)
