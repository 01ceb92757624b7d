package core

import androidx.annotation.StringRes

/** States of a one-shot submission (the contact-us form): loading, idle, sent with its info message, or failed. */
sealed class DataState {
    object Idle : DataState()
    object Loading : DataState()
    /**
     * infoMessageRes is the string shown after sending; data may be null.
     */
    data class Success(val data: Any?, @StringRes val infoMessageRes: Int) : DataState()
    data class Error(@StringRes val message: Int) : DataState()
}
