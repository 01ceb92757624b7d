package app.data.entity

/**
 * One row of `feed_table` (primary key id); the order of the parameters is the column order
 * FeedDaoImpl reads.
 */
data class FeedEntity(
    val id: Int,
    val styleId: Int,
    val type: Int,
    val userName: String?,
    val videoUrl: String?,
    val photoUrl: String?,
    val originalUrl: String?,
    val likesCount: Int,
    val userLiked: Boolean,
    val styleName: String?,
    val photoOrVideoId: Int,
    val insideThumbnailId: Int,
    val thumbnailId: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val styleIsPro: Boolean
)
