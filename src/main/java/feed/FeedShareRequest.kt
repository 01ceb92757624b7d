package feed

import com.google.gson.annotations.SerializedName

/**
 * Body of POST feeds: posts a converted photo or video (its id as a string) with its style id.
 */
data class FeedShareRequest(
    @SerializedName("media_id") val mediaId: String,
    @SerializedName("style_id") val videoStyleId: Int
)
