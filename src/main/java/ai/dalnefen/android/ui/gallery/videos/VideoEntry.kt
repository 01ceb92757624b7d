package ai.dalnefen.android.ui.gallery.videos

/**
 * One video of the gallery: its name and the address it is downloaded from.
 */
data class VideoEntry(val name: String?, val url: String?)
