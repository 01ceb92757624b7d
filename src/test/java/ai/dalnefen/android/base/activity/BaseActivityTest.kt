package ai.dalnefen.android.base.activity

import ai.dalnefen.android.R
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.analytics.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The base of the app's activities: the offline banner, and the event logged when the app is left. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /** BaseActivity is abstract: the plainest screen on it, in the Material theme the banner needs. */
    class Screen : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun connect(connected: Boolean) {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detail = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state))
        }
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun Activity.banner(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun theOfflineBannerShowsWhenTheConnectionDropsAndHidesWhenItReturns() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()

        connect(false)
        assertEquals(context.getString(R.string.no_internet), activity.banner(com.google.android.material.R.id.snackbar_text))
        assertEquals(context.getString(R.string.retry), activity.banner(com.google.android.material.R.id.snackbar_action))

        connect(true)
        assertNull(activity.banner(com.google.android.material.R.id.snackbar_text))
    }

    @Test
    fun leavingTheAppSendsItsAnalyticsEvent() {
        AnalyticsTracker.INSTANCE.initialize(context)
        Robolectric.buildActivity(Screen::class.java).setup().pause().stop()

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event minimize_app") })
    }
}
