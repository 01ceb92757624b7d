package ai.dalnefen.android.repository

import app.share.AppPreferences
import javax.inject.Inject

/**
 * The older screens' hint and onboarding flags, kept in the app's preferences.
 */
class HintRepository @Inject constructor(private val preferences: AppPreferences) {

    fun isOnboardingShown(): Boolean = preferences.isOnBoardingShown

    fun setOnboardingShown(shown: Boolean) {
        preferences.setOnBoardingShown(shown)
    }
}
