// Stand-in for LightCompressor's VideoQuality (see VideoCompressor.kt).
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    /**
     * This stub has only HIGH, while LightCompressor has more quality levels.
     */
    HIGH
}
