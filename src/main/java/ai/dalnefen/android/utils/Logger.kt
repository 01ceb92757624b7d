package ai.dalnefen.android.utils

import android.util.Log

/**
 * The older screens' log: messages go to logcat under one tag.
 */
object Logger {
    private const val TAG = "Dalnefen"

    @JvmStatic
    fun error(message: String?) {
        // A null message is logged as an empty string instead of being passed on to Log.e.
        Log.e(TAG, message ?: "")
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }
}
