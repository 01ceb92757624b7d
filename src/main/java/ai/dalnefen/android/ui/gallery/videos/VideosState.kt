package ai.dalnefen.android.ui.gallery.videos

/**
 * What the video gallery shows: loading, nothing, the user's videos, or an error message.
 */
sealed class VideosState {
    /**
     * States without data are single objects, so every VideosLoading is the same instance.
     */
    object VideosLoading : VideosState()

    object VideosEmpty : VideosState()

    data class VideosLoaded(val videos: List<VideoEntry>) : VideosState()

    data class VideosError(val error: String?) : VideosState()
}
