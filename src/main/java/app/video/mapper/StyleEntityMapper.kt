package app.video.mapper

import app.billing.model.MediaStyle
import app.data.entity.FeedEntity
import app.data.entity.ItemEntity
import app.drafts.model.Style
import library.LibraryItem

/**
 * Styles to and from their rows in the Room `styles` table, and cached rows to list items.
 */
class StyleEntityMapper : EntityUiMapper<ItemEntity, LibraryItem> {

    /**
     * Both imageUrl and videoUrl take the thumbnail source, and usedCount becomes text for the
     * likes field.
     */
    override fun map(from: ItemEntity): LibraryItem = LibraryItem(
        id = from.styleId,
        name = from.name,
        imageUrl = from.thumbnailSrc,
        videoUrl = from.thumbnailSrc,
        // The server's style type is 0 for photo styles and 1 for video styles.
        style = if (from.type == 1) MediaStyle.VIDEO_STYLE else MediaStyle.PHOTO_STYLE,
        likesCount = from.usedCount.toString(),
        isPremium = from.isPro
    )

    fun entityToLibraryItem(entity: ItemEntity): LibraryItem = map(entity)

    /**
     * The style id fills the first two columns. A style without options counts 0 options. In the
     * second copy of the thumbnail id, a missing id becomes 0.
     */
    fun mapToEntity(style: Style): ItemEntity {
        val inside = style.medias?.insideThumbnail
        val thumbnail = style.medias?.thumbnail
        return ItemEntity(
            style.id, style.id, inside?.id, inside?.userName, inside?.src, thumbnail?.id, thumbnail?.userName,
            thumbnail?.src, style.usedCount, style.isPro, style.name, style.model, style.type, style.userUsedCount,
            style.ordering, style.options?.size ?: 0, thumbnail?.id ?: 0, thumbnail?.userName
        )
    }

    /**
     * An alias of mapToEntity.
     */
    fun styleToEntity(style: Style): ItemEntity = mapToEntity(style)

    /**
     * A style known only from a cached feed post: what the post tells of its style; null when no
     * post was found (the DAO gives null for a missing row).
     */
    fun infoToEntity(info: FeedEntity?): ItemEntity? = if (info == null) null else ItemEntity(
        info.styleId, info.styleId, info.insideThumbnailId, info.userName, info.originalUrl, info.thumbnailId,
        info.userName, info.photoUrl ?: info.videoUrl, 0, info.styleIsPro, info.styleName, null, info.type, 0, 0, 0,
        info.photoOrVideoId, info.userName
    )
}
