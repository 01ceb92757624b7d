package ai.dalnefen.android.utils

import android.util.Log

/**
 * The older screens' log: messages go to logcat under one tag.
 */
object Logger {
    private const val TAG = "Dalnefen"

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message ?: "")
    }
}
