package app.repository

import android.content.Context
import app.phone.AlbumLoader
import app.phone.PhoneAlbum

/**
 * The device's photo albums, read through the album loader.
 */
class ImagesRepository(
    private val albumLoader: AlbumLoader
) {

    /**
     * Delivers the albums to onAlbums, or a message to onError when they can't be read (e.g. no
     * storage permission).
     */
    fun fetchImages(context: Context, onAlbums: (List<PhoneAlbum>) -> Unit, onError: (String) -> Unit) {
        try {
            // Only RuntimeExceptions thrown during this call reach the catch below.
            albumLoader.loadAlbums(context, onAlbums, onError)
        } catch (e: RuntimeException) {
            // An exception with no message still gives onError a text, its class name.
            onError(e.message ?: e.toString())
        }
    }
}
