/*
 * These tests run the app's settings, contact, billing and Firebase repositories against the
 * backend that the class rule holds for the whole class. Each test builds its repositories on a
 * FuelService from ProvideApiConfigFactory, and setUp clears its access token first. The first two
 * tests stay signed out the whole time. The billing test is different. It expects a purchase to be
 * refused as unauthorized until AuthenticationRepository.register has run on the same FuelService.
 * After that, the purchase and the device token must both land on the new account.
 */
package app.repository

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import androidx.room.Room
import app.network.DataResult.DataResultFailure
import app.network.DataResult.DataResultSuccess
import app.network.FuelService
import app.network.model.ContactUsDataRequest
import app.network.model.RegisterRequest
import app.network.model.UserInfo
import app.report.ReportType
import app.share.AppPreferences
import di.ProvideApiConfigFactory
import googleauth.GoogleClientFactory
import kotlinx.coroutines.runBlocking
import mapper.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.store.SharedPreferencesStore
import usecase.DeviceTokenUseCase

/** Report reasons and reports, the contact form, the purchase sync and the push token. */
@RunWith(RobolectricTestRunner::class)
class ServerRequestsTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private lateinit var fuel: FuelService

    @Before
    fun setUp() {
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // With a null token every test starts unsigned. The billing test's first call depends on
        // this to come back unauthorized.
        fuel.setAccessToken(null)
    }

    @Test
    fun reportReasonsComeFromTheServerAndAReportIsSent() = runBlocking {
        val settings = SettingsRepository(fuel, AppSettings())
        val items = (settings.getReportItems() as DataResultSuccess).data
        // The report reasons are expected to arrive in the server's order, six of them, with
        // nudity first.
        assertEquals(6, items.size)
        assertEquals("Nudity or sexual content", items[0].description)
        assertEquals(30, (settings.getVersion() as DataResultSuccess).data)

        // Reference id 1 must name something the server can report. The id 99999 below names
        // nothing, and the server's own refusal text becomes the failure's message.
        val sent = settings.report(items[1].copy(refId = 1, type = ReportType.TYPE_STYLE_MEDIA))
        assertEquals("Thank you, your report has been received.", (sent as DataResultSuccess).data)
        val missing = settings.report(items[1].copy(refId = 99999, type = ReportType.TYPE_FEED))
        assertEquals("Nothing to report with id 99999.", (missing as DataResultFailure).error.message)
    }

    @Test
    fun contactFormIsPosted() = runBlocking {
        val contact = ContactUsRepository(preferences, fuel)
        val sent = contact.sendContactUsData(ContactUsDataRequest(UserInfo("Ann", "ann@example.com", "555"), "Hello"))
        assertEquals(UserInfo("Ann", "ann@example.com", "555"), (sent as DataResultSuccess).data.userInfo)

        // With a malformed email the server answers 400, and the phone may be null.
        val refused = contact.sendContactUsData(ContactUsDataRequest(UserInfo("Ann", "not-an-email", null), "Hello"))
        // This repository wraps a failed request with Fuel's own message, not the server's.
        assertEquals("HTTP Exception 400 Bad Request", (refused as DataResultFailure).error.message)
    }

    @Test
    fun purchaseAndPushTokenGoToTheSignedInAccount() = runBlocking {
        val billing = BillingRepositoryImpl(fuel)
        assertTrue((billing.sendBillingData("play-token", "monthly", 1) as DataResultFailure).error.isUnauthorized)

        // Room refuses queries on the main thread unless they are allowed, and Robolectric runs
        // the test body on that thread.
        val db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        val accountManager = DalnefenAccountManager(context)
        val auth = AuthenticationRepository(LocalDataRepository(preferences, accountManager, db),
            GoogleClientFactory.create(context), fuel, accountManager)
        // The nanoTime suffix keeps the email new on each run, so registration is never refused as
        // already taken.
        val email = "buyer${System.nanoTime()}@example.com"
        assertTrue(auth.register(RegisterRequest("Bo", "Ng", email, "secret1", "secret1")) is DataResultSuccess)
        // Only registration needs the database. Everything after this line goes through fuel
        // alone.
        db.close()

        val bought = billing.sendBillingData("play-token", "monthly", 1)
        assertTrue((bought as DataResultSuccess).data.data.isPremium)

        DeviceTokenUseCase(FirebaseRepository(fuel)).updateDeviceToken("fcm-token-1", 0)
        var account = ""
        // The loop does not assume the token is stored when updateDeviceToken returns. It reads
        // the account up to 50 times, 100 ms apart, so it waits about 5 s at most.
        for (i in 1..50) {
            // The third element of Fuel's triple is the Result, and get() throws if the request
            // failed.
            account = fuel.client.get("account").responseString().third.get()
            if (account.contains("\"device_token\":\"fcm-token-1\"")) break
            Thread.sleep(100)
        }
        // The last body read is passed as the assertion message, so a failure shows what the
        // account held.
        assertTrue(account, account.contains("\"device_token\":\"fcm-token-1\""))
    }
}
