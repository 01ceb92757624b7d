// Stand-in for LightCompressor's Configuration (see VideoCompressor.kt): the stand-in copies the clip as it is.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class Configuration(val quality: VideoQuality, val frameRate: Int?, val isMinBitrateCheckEnabled: Boolean)
