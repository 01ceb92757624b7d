/*
 * Pairs a string resource with a success flag; the defaults describe a failure with the generic
 * retry message.
 */
package ai.dalnefen.android.model

import ai.dalnefen.android.R
import androidx.annotation.StringRes

data class Message(
    @StringRes
    val messageResId: Int = R.string.something_went_wrong_please_try_again,
    val isSuccess: Boolean = false
)
