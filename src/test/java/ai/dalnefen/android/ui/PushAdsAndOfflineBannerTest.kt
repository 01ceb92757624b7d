/*
 * Runs MainActivity and DalnefenFirebaseMessagingService inside the running application. A
 * class-wide BackendRule answers HTTP, and prepareDevice supplies a camera and Firebase before
 * each test. Tests reuse the service's injected repository and client to sign up and to reach the
 * server. They check that a new push token is stored on the account, and that push messages lead
 * to the open-draft dialog and the single post. They also check that four style views try an
 * interstitial only for users without premium, and that a lost connection shows the offline banner
 * until it returns.
 */
package ai.dalnefen.android.ui

import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.services.messaging.DalnefenFirebaseMessagingService
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.premium.BillingViewModel
import ai.dalnefen.backend.BackendRule
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import app.billing.model.SubscriptionPeriod
import app.foryou.post.ForYouSinglePostFragment
import app.network.DataResult.DataResultSuccess
import app.network.model.RegisterRequest
import app.premium.PaywallAction
import app.repository.AuthenticationRepository
import app.repository.BillingRepositoryImpl
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.share.SharedState
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import billing.BillingServiceImpl
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.PlayStore
import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import googleauth.GoogleClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import prefs.store.SharedPreferencesStore
import java.time.Duration

/** Push messages, the interstitial path and the offline banner as MainActivity and the service meet them in the running app. */
@RunWith(RobolectricTestRunner::class)
class PushAdsAndOfflineBannerTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This file is opened only so the saved token can be cleared after each test.
     */
    private val preferences = AppPreferences(SharedPreferencesStore(app.getSharedPreferences("dalnefen_preferences", 0)))

    @Before
    fun setUp() {
        prepareDevice(app)
    }

    @After
    fun tearDown() {
        preferences.setUserToken(null)
        SharedState.currentUser = null
    }

    /** The service as the host creates it: its fields injected through AppComponent's service component. */
    private fun service() = Robolectric.buildService(DalnefenFirebaseMessagingService::class.java).create().get()

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        // setup() runs the activity to resumed, and idling then runs the work it queued on the
        // main looper.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Polls for up to 10 s. fail reports what was awaited. Kotlin does not know that fail never
     * returns, so the throw after it ends the function.
     */
    private fun <T> await(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(20)
        }
        fail(what)
        throw AssertionError()
    }

    /**
     * Registers a fresh user through the service's own repository and client, so later calls
     * through the service run as that user.
     */
    private fun signUp(service: DalnefenFirebaseMessagingService) = runBlocking {
        val auth = AuthenticationRepository(service.localDataRepository, GoogleClientFactory.create(app),
            service.firebaseRepository.apiClient, DalnefenAccountManager(app))
        val email = "max${System.nanoTime()}@example.com"
        assertTrue(auth.register(RegisterRequest("Max", "Orr", email, "secret1", "secret1")) is DataResultSuccess)
    }

    @Test
    fun aNewTokenReachesTheServerThroughTheInjectedService() {
        val service = service()
        signUp(service)
        service.onNewToken("job-token")
        await("the device token is stored") {
            // Read through the service's client, which carries the new user's token.
            val body = runBlocking { service.firebaseRepository.apiClient.client.get("account").awaitString() }
            JsonParser.parseString(body).asJsonObject["data"].asJsonObject["device_token"]
                .takeUnless { it.isJsonNull }?.asString?.takeIf { it == "job-token" }
        }
    }

    private fun message(id: String, key: String, value: String) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(id).addData(key, value).build()

    @Test
    fun aVideoMessageAsksToOpenTheDraftAndAFeedNotificationOpensThePost() {
        val activity = launch()
        val service = service()
        // With the activity open, a video message surfaces as a dialog inside it.
        service.onMessageReceived(message("7", "video", "{\"id\":12}"))
        val dialog = await("the open-draft dialog") {
            // Dialogs are looked up by their class name tag.
            activity.supportFragmentManager.findFragmentByTag(SimpleDialogFragment::class.java.name)
        }
        assertTrue(dialog.isAdded)

        service.onMessageReceived(message("8", "feed", "{\"id\":31}"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The feed notification's tap intent is launched as a new activity, just as a tap would
        // launch it.
        val opens = shadowOf(shadowOf(notifications).getNotification(8).contentIntent).savedIntent
        val single = launch(opens)
        await("the single post") { single.supportFragmentManager.findFragmentByTag(ForYouSinglePostFragment::class.java.name) }
        // Once the post is shown, the feed extra has been removed from the activity's intent.
        assertNull(single.intent.getStringExtra("feed"))
    }

    private fun viewStyles(activity: MainActivity): Int {
        var results = 0
        // countStyleViewed takes a callback. The count reaches 4 only when every call has called
        // back.
        repeat(4) { activity.countStyleViewed { results++ } }
        return await("every view resumes") { results.takeIf { it == 4 } }
    }

    @Test
    fun theFourthStyleViewTriesAnInterstitialOnlyWithoutPremium() {
        val activity = launch()
        // Clears the launch's log lines so that only this round's ad lines count.
        ShadowLog.clear()
        viewStyles(activity)
        // A "No fill." line under AdTag shows that a load was attempted.
        assertTrue(ShadowLog.getLogsForTag("AdTag").any { it.msg == "No fill." })

        // a premium user: bought through the Play Store stand-in and verified by the server
        val service = service()
        signUp(service)
        val fuel = service.firebaseRepository.apiClient
        val profiles = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), service.localDataRepository)
        assertTrue(runBlocking { profiles.getProfile() } is DataResultSuccess)
        val billing = BillingViewModel(BillingServiceImpl(), BillingRepositoryImpl(fuel), profiles, ProfileMapper(), service.localDataRepository)
        // Choosing the yearly plan starts the purchase flow from this activity.
        billing.dispatch(PaywallAction.OnOptionChosen(activity, SubscriptionPeriod.YEARLY))
        // finishPurchase is retried until it returns true, which completes the purchase with OK.
        await("the purchase screen opens") { PlayStore.finishPurchase(BillingResponseCode.OK).takeIf { it } }
        // Waits until the locally stored profile says pro.
        await("premium") { runBlocking { service.localDataRepository.getProfile() }?.isProAccount?.takeIf { it } }

        // A new activity, so it starts with the premium profile already in place.
        val premium = launch()
        ShadowLog.clear()
        viewStyles(premium)
        // No AdTag line at all means no load was even tried.
        assertFalse(ShadowLog.getLogsForTag("AdTag").any())
    }

    /**
     * Sets wifi and mobile to the same state, then sends the legacy connectivity broadcast.
     */
    private fun connect(connected: Boolean) {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detail = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state))
        }
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // idleFor runs the looper a second ahead, so delayed UI work such as the snackbar showing
        // or leaving can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theMainScreenShowsTheOfflineBannerUntilTheConnectionReturns() {
        val activity = launch()
        connect(false)
        // The banner is a Material snackbar, found by the id of its text view.
        val banner = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(R.string.no_internet), banner?.text?.toString())
        connect(true)
        // Once the connection is back, the snackbar's text view is gone from the hierarchy.
        assertNull(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
    }
}
