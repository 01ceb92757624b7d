package app.data.entity

/**
 * One row of the `styles` table (primary key styleId); the order of the parameters is the column
 * order StyleDao reads and binds.
 */
data class ItemEntity(
    val id: Int,
    val styleId: Int,
    val insideThumbnailId: Int?,
    val insideThumbnailUserName: String?,
    val insideThumbnailSrc: String?,
    val thumbnailId: Int?,
    val thumbnailUserName: String?,
    val thumbnailSrc: String?,
    val usedCount: Int,
    val isPro: Boolean,
    val name: String?,
    val model: String?,
    val type: Int,
    val userUsedCount: Int,
    val ordering: Int,
    val optionsCount: Int,
    val mediaId: Int,
    val userName: String?
)
