package ai.dalnefen.android.repository

import app.share.AppPreferences
import prefs.store.KeyValueStore

/**
 * Keeps which hints and one-time messages the user has seen, in the app's preferences.
 */
class HintRepository(private val store: KeyValueStore) {
    private val preferences = AppPreferences(store)

    fun setPhotoHintShown(shown: Boolean) = preferences.setPhotoHintShown(shown)

    fun setVideoHintShown(shown: Boolean) = preferences.setVideoHintShown(shown)

    fun setSignInMessageShown(shown: Boolean) = store.setBoolean(SIGN_IN_MESSAGE_SHOWN, shown)

    private companion object {
        const val SIGN_IN_MESSAGE_SHOWN = "signInMessageShown"
    }
}
