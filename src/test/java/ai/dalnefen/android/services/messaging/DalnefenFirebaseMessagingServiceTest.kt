/*
 * Drives DalnefenFirebaseMessagingService directly. Its two injected fields are filled by hand: a
 * repository over an in-memory database, and an API service over the Fuel client. A class-wide
 * BackendRule answers every HTTP call. One test feeds in a video message and a feed message, then
 * checks the live-data event, the analytics log lines, the notification channel and each
 * notification's tap intent. The other test signs a user up and in, hands the service new tokens,
 * and reads the account back to see whether the token was stored. Teardown clears the saved token
 * and the static current user.
 */
package ai.dalnefen.android.services.messaging

import ai.dalnefen.android.R
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.backend.BackendRule
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.network.DataResult.DataResultSuccess
import app.network.FuelService
import app.network.model.RegisterRequest
import app.repository.AuthenticationRepository
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.share.AppEvents
import app.share.AppPreferences
import app.share.SharedState
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import com.github.kittinunf.fuel.coroutines.awaitString
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import di.ProvideApiServiceFactory
import googleauth.GoogleClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import prefs.store.SharedPreferencesStore
import usecase.SignInUseCase

/** The FCM service as the host calls it, its fields injected as the app's service component does. */
@RunWith(RobolectricTestRunner::class)
class DalnefenFirebaseMessagingServiceTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var db: DalnefenAiDatabase
    private lateinit var fuel: FuelService
    private lateinit var localData: LocalDataRepository
    private lateinit var service: DalnefenFirebaseMessagingService

    @Before
    fun setUp() {
        AnalyticsTracker.INSTANCE.initialize(context)
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // Every test starts with no bearer token on the client. The token test gets one only
        // through sign-in.
        fuel.setAccessToken(null)
        localData = LocalDataRepository(preferences, DalnefenAccountManager(context), db)
        // get() without create() never runs onCreate, so the two fields the service uses are set
        // by hand here before any message arrives.
        service = Robolectric.buildService(DalnefenFirebaseMessagingService::class.java).get()
        service.localDataRepository = localData
        service.firebaseRepository = ProvideApiServiceFactory.provideApiService(fuel)
    }

    @After
    fun tearDown() {
        preferences.setUserToken(null)
        // SharedState.currentUser is static, so it would otherwise carry into the next test.
        SharedState.currentUser = null
        db.close()
    }

    /**
     * Each message carries one data pair. The message id comes back as the notification id the
     * test reads, so "7" becomes notification 7.
     */
    private fun message(id: String, key: String, value: String) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId(id).addData(key, value).build()

    @Test
    fun aVideoMessagePostsItsEventAndBothMessagesNotify() {
        val video = "{\"id\":12}"
        // The video payload is JSON while the feed payload is a bare id. The asserts compare each
        // extra with the exact string sent.
        service.onMessageReceived(message("7", "video", video))
        service.onMessageReceived(message("8", "feed", "31"))
        // Runs the work queued on the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The video event pairs the ready-message string resource with the raw payload.
        assertEquals(R.string.video_ready_message to video, AppEvents.INSTANCE.userVideoReadyLiveData.value)
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.any { "Notification_Video_receive" in it } && events.any { "Notification_Like_receive" in it })
        val channel = context.getString(R.string.default_notification_channel_id)
        assertNotNull(notifications.getNotificationChannel(channel))
        // Messages 7 and 8 each become a notification on the default channel. Its tap intent opens
        // MainActivity with the payload under the same key it arrived with.
        for ((id, key, value) in listOf(Triple(7, "video", video), Triple(8, "feed", "31"))) {
            val notification = shadowOf(notifications).getNotification(id)
            assertEquals(channel, notification.channelId)
            val opens = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, opens.component!!.className)
            assertEquals(value, opens.getStringExtra(key))
        }
    }

    private fun deviceToken(): String? = runBlocking {
        // Reads the account as the server holds it, using the client's current token. device_token
        // is JSON null until a token has been stored.
        val data = JsonParser.parseString(fuel.client.get("account").awaitString()).asJsonObject["data"].asJsonObject
        data["device_token"].takeUnless { it.isJsonNull }?.asString
    }

    @Test
    fun aNewTokenIsSentOnlyForASignedInUser() {
        val accounts = DalnefenAccountManager(context)
        val auth = AuthenticationRepository(localData, GoogleClientFactory.create(context), fuel, accounts)
        val signIn = SignInUseCase(auth, accounts, ProfileRepository(fuel, DraftMapper(), ProfileMapper(), localData))
        // nanoTime keeps the email new on the backend, which is shared by the whole class.
        val email = "tom${System.nanoTime()}@example.com"
        runBlocking {
            assertTrue(auth.register(RegisterRequest("Tom", "Ray", email, "secret1", "secret1")) is DataResultSuccess)
            assertNotNull(signIn.signIn(email, "secret1")!!.account)
        }
        // The token that sign-in saved, kept so the signed-in state can be restored further down.
        val session = preferences.getUserToken()

        // signed out on this phone (the client still holds the server session): nothing is sent
        preferences.setUserToken(null)
        service.onNewToken("token-signed-out")
        // No event marks that nothing was sent, so a fixed half-second pause gives any background
        // send time to land before the null is checked.
        Thread.sleep(500)
        assertNull(deviceToken())

        // signed in, after a restart that left no user in memory: the token goes to the server
        preferences.setUserToken(session)
        // With the in-memory user cleared, only the saved token shows that the user is signed in.
        SharedState.currentUser = null
        service.onNewToken("token-signed-in")
        // Polls for up to 10 s and idles the main looper each round, since the send is
        // asynchronous. If the token never arrives, the final assert reports the last value seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (deviceToken() != "token-signed-in" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("token-signed-in", deviceToken())
    }
}
