package ai.dalnefen.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One of the user's videos in a page of [GetVideosResponse]: its name (the style's, where the
 * backend names none) and when it was last changed (or made).
 */
data class VideoItem(
    @Expose @SerializedName(value = "name", alternate = ["style_name"]) val name: String? = null,

    @Expose @SerializedName(value = "updated_at", alternate = ["created_at"]) val updatedAt: String? = null,
)
