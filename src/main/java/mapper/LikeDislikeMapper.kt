package mapper

import app.network.model.LikeDislikeResponse
import app.video.mapper.EntityUiMapper
import feed.model.LikeDislikeData

/**
 * The server's answer to a like toggle to the post's new like state.
 */
class LikeDislikeMapper : EntityUiMapper<LikeDislikeResponse, LikeDislikeData> {
    /**
     * Copies field for field: the post id, whether this user now likes it, and the new count.
     */
    override fun map(from: LikeDislikeResponse): LikeDislikeData = LikeDislikeData(from.id, from.isUserLiked, from.likesCount)
}
