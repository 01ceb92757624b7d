/*
 * Turns a media item into a My posts cell and a fetched video into a drafts cell. map takes most
 * fields from the item's photo when it has one, else from its video. Where a field is missing it
 * falls back to -1, zero or the NEW status.
 */
package app.video.mapper

import ai.dalnefen.android.ui.model.profile.DraftsViewData
import ai.dalnefen.android.ui.model.profile.MyPostModel
import ai.dalnefen.android.ui.model.profile.OptionViewData
import app.billing.model.ItemStatus
import app.billing.model.ItemStatusKt
import app.billing.model.MediaStyle
import app.drafts.model.MediaDataItem
import app.video.GetVideoResponse

/**
 * The user's own posts (feeds/account) to My posts cells, and their videos (videos) to drafts.
 */
class DraftMapper : EntityUiMapper<MediaDataItem, MyPostModel> {

    /**
     * An item may hold a photo, a video, both or neither. Ids, option, url and status prefer the
     * photo, but the style is VIDEO whenever a video is present, and the duration comes only from
     * the video.
     */
    override fun map(from: MediaDataItem): MyPostModel {
        val photo = from.photo
        val video = from.video
        // A photo has a single option, while for a video only the first of its options is used;
        // with neither, option is null.
        val option = photo?.sources?.option ?: video?.sources?.options?.firstOrNull()
        // The option's source comes first, else the original file; the part after its last slash
        // is passed on too, so .../a/b.mp4 gives b.mp4.
        val url = option?.src ?: photo?.sources?.original ?: video?.sources?.original
        // An option id that isn't numeric becomes -1, as does a missing one; the float duration is
        // truncated, so 12.9 gives 12.
        return MyPostModel(
            from.id, photo?.id ?: video?.id ?: -1, (from.optionId ?: option?.optionId)?.toIntOrNull() ?: -1,
            from.style?.id ?: -1, if (video != null) MediaStyle.VIDEO_STYLE else MediaStyle.PHOTO_STYLE, from.likesCount,
            (video?.properties?.duration ?: 0f).toInt(), option?.thumbnail ?: video?.sources?.thumbnail, url,
            ItemStatusKt.fromOrdinal(photo?.status ?: video?.status ?: ItemStatus.NEW.ordinal),
            url?.substringAfterLast('/'), from.isUserLiked
        )
    }

    /**
     * The drafts answer names no style, so styleId is 0: sharing then posts with the video's own style.
     */
    fun mapToViewData(video: GetVideoResponse): DraftsViewData = DraftsViewData(
        video.id, ItemStatusKt.fromOrdinal(video.status), video.properties?.width ?: 0, video.properties?.height ?: 0,
        video.properties?.duration ?: 0f, video.sources?.thumbnail,
        video.sources?.options?.map { OptionViewData(it.src, it.optionId, it.videoThumbnail, it.thumbnail) },
        video.sources?.original?.substringAfterLast('/'), 0, video.id
    )
}
