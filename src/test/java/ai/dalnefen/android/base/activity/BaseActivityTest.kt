package ai.dalnefen.android.base.activity

import android.os.Bundle
import app.analytics.AnalyticsTracker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The base of the app's activities: the event logged when the app is left (the offline banner: PushAdsAndOfflineBannerTest). */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /** BaseActivity is abstract: the plainest screen on it, in the Material theme the banner needs. */
    class Screen : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, which builds views that need the Material
            // theme.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun leavingTheAppSendsItsAnalyticsEvent() {
        AnalyticsTracker.INSTANCE.initialize(context)
        // Pausing and stopping is the app going to the background, where minimize_app is expected.
        Robolectric.buildActivity(Screen::class.java).setup().pause().stop()

        // ShadowLog captures FirebaseAnalytics log lines, so the event is checked by its text.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event minimize_app") })
    }
}
