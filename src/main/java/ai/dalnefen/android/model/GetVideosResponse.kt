/*
 * Maps one page of a paginated video list from JSON: the current and last page numbers, page size,
 * item total, from/to positions, URLs of neighbouring pages and the page's items in data.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numbers default to 0 and strings and the list to null, so a field absent from the JSON reads as
 * zero or null.
 */
data class GetVideosResponse(
    @Expose @SerializedName("current_page") val currentPage: Int = 0,

    @Expose @SerializedName("first_page_url") val firstPageUrl: String? = null,

    @Expose @SerializedName("path") val path: String? = null,

    @Expose @SerializedName("per_page") val perPage: Int = 0,

    @Expose @SerializedName("total") val total: Int = 0,

    @Expose @SerializedName("data") val data: List<VideoItem>? = null,


    @Expose @SerializedName("last_page") val lastPage: Int = 0,

    @Expose @SerializedName("last_page_url") val lastPageUrl: String? = null,

    @Expose @SerializedName("next_page_url") val nextPageUrl: String? = null,

    @Expose @SerializedName("prev_page_url") val prevPageUrl: String? = null,

    @Expose @SerializedName("from") val from: Int = 0,

    @Expose @SerializedName("to") val to: Int = 0,
)
