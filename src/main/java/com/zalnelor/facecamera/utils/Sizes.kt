package com.zalnelor.facecamera.utils

/** [percent] percent of this length. */
fun Int.percent(percent: Int): Float = this * percent / 100f

/** The length that keeps [ratio] to this one, as a face oval's height to its width. */
fun Float.withRatio(ratio: Float): Float = this * ratio
