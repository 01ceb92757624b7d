package ai.dalnefen.android.ui.subscribe

import androidx.annotation.StringRes

/**
 * What the subscribe sheet shows: loading, an error or a success message, or back to the form.
 */
sealed class SubscribeViewState {
    object Loading : SubscribeViewState() {
        /**
         * Lets Java reach the object as a plain static field, Loading.instance.
         */
        @JvmField
        val instance: Loading = this
    }

    object Reset : SubscribeViewState() {
        @JvmField
        val instance: Reset = this
    }

    data class ShowError(@StringRes val messageRes: Int) : SubscribeViewState()

    data class ShowSuccess(@StringRes val message: Int) : SubscribeViewState()
}
