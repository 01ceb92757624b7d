package app.network.request

import com.google.gson.annotations.SerializedName

/**
 * JSON body of DELETE photos/{id}: the media and the option of it to delete.
 */
data class PhotoDeleteBody(
    @SerializedName("media_id") val mediaId: Int,
    @SerializedName("media_option_id") val mediaOptionId: String?
)
