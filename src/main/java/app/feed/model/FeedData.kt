package app.feed.model

import app.drafts.model.MediaDataItem
import com.google.gson.annotations.SerializedName

/**
 * data of the feeds and feeds/account answers: one page of posts.
 */
data class FeedData(
    @SerializedName("items") val items: List<MediaDataItem>? = null
)
