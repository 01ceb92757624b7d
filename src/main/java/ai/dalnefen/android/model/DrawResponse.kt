/*
 * Holds a drawing result read from JSON: an id plus optional paths to the original image and to
 * each styled variant, with null for any path the response lacks.
 */
package ai.dalnefen.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DrawResponse(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("original_path") val originalPath: String? = null,
    @Expose @SerializedName("toonme_anime_path") val toonmeAnimePath: String? = null,
    @Expose @SerializedName("toonme_glamour_path") val toonmeGlamourPath: String? = null,
    @Expose @SerializedName("glamour_path") val glamourPath: String? = null,
    @Expose @SerializedName("anime_path") val animePath: String? = null,
    @Expose @SerializedName("projected_glamour_path") val projectedGlamourPath: String? = null,

    ) {
    /**
     * Success means an id above zero; a missing id leaves the Int at 0, so it reads as failure.
     */
    val success: Boolean
        get() = id > 0
}
