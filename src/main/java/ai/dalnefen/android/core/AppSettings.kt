package ai.dalnefen.android.core

/**
 * The older screens' app-wide settings: the captured picture, as encoded bytes, that the send
 * screen converts.
 */
object AppSettings {

    /**
     * This lives only as long as the process and is null until a picture is stored. The array is
     * kept as set.
     */
    var capturedImage: ByteArray? = null

    fun imageBytes(): ByteArray? = capturedImage
}
