package ai.dalnefen.android.model

/**
 * The art styles of the older editor, in the order its style list shows them.
 */
enum class ArtStyle {
    /**
     * ORIGINAL is the default and needs no conversion; see HintRepository.isProcessing.
     */
    ORIGINAL,
    GLAMOUR,
    ANIME,
    TOON_ME,
    GLAM_ON;

    companion object {
        fun getDefault(): ArtStyle = ORIGINAL
    }
}
