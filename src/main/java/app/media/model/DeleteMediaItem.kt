package app.media.model

import app.billing.model.MediaStyle

/**
 * What to delete: a post or media of the given style by its id (postId), and for a photo the media
 * and its option (uuid) too.
 */
data class DeleteMediaItem(
    val style: MediaStyle,
    val mediaId: Int,
    val uuid: String,
    val postId: Int
)
