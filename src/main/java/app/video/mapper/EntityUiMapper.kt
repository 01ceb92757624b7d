package app.video.mapper

/**
 * Maps a network or database model to the model a screen shows.
 */
interface EntityUiMapper<From, To> {
    /**
     * Converts one item; implementations in this package hold no state between calls.
     */
    fun map(from: From): To
}
