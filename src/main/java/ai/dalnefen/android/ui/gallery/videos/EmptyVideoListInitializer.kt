/*
 * Each call returns a new empty mutable VideoItem list, serving lazy initializers.
 */
package ai.dalnefen.android.ui.gallery.videos

import ai.dalnefen.android.model.VideoItem

internal object EmptyVideoListInitializer: () -> MutableList<VideoItem> {
    override fun invoke() = mutableListOf<VideoItem>()
}
