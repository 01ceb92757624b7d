/*
 * Flattens a feed post, which holds a photo, a video or both, into the feed cell's constructor
 * arguments.
 */
package mapper

import app.billing.model.MediaType
import app.drafts.model.MediaDataItem
import app.video.mapper.EntityUiMapper
import feed.model.ForYouFeedDataItem
import style.StyleStatus

/**
 * A post of the community feed (a shared photo or video with its style and author) to its feed cell.
 */
class FeedItemMapper : EntityUiMapper<MediaDataItem, ForYouFeedDataItem> {
    override fun map(from: MediaDataItem): ForYouFeedDataItem {
        val photo = from.photo
        val video = from.video
        // The photo takes precedence for properties, original source and media id, yet the media
        // type is VIDEO whenever a video is set.
        val properties = photo?.properties ?: video?.properties
        // Missing values fall back to -1 for the style id and media id, 0 for width and height,
        // and false for the premium flags; the argument after height is always false, and the
        // status is always PUBLISHED.
        return ForYouFeedDataItem(
            from.id, from.style?.id ?: -1, if (video != null) MediaType.VIDEO else MediaType.PHOTO, from.user?.userName,
            video?.sources?.thumbnail, photo?.sources?.option?.thumbnail, video?.sources?.options?.firstOrNull()?.src,
            photo?.sources?.original ?: video?.sources?.original, from.likesCount, from.isUserLiked, from.style?.name,
            photo?.id ?: video?.id ?: -1, properties?.width ?: 0, properties?.height ?: 0, false,
            from.user?.isPremium ?: false, from.style?.isPro ?: false, from.currentUserIsPremium, StyleStatus.PUBLISHED
        )
    }
}
