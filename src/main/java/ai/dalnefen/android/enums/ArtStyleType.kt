package ai.dalnefen.android.enums

/**
 * The send screen's conversion styles; index is the style's slot among the results kept.
 */
enum class ArtStyleType(val index: Int) {
    /**
     * Each style needs its own index, since the index names the style's slot among the kept
     * results.
     */
    GLAMOUR(0),
    UNKNOWN(1)
}
