/*
 * Launches MainActivity on the real application with the launch counter preset, waits for the
 * SubscriptionFragment paywall to pop up, then checks prices, plan selection, the sign-in gate and
 * a completed purchase that makes the user premium. setUp resets the device through prepareDevice
 * and writes the counter into the preferences file the test then reads back. Signing up goes
 * through repositories taken from a DalnefenFirebaseMessagingService instance. These repositories
 * share the app's own local data and API client, so the already open paywall sees the new session.
 * Every wait idles the main looper between polls, for up to 10 seconds.
 */
package ai.dalnefen.android.ui.premium

import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.services.messaging.DalnefenFirebaseMessagingService
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.os.Looper
import app.network.DataResult.DataResultSuccess
import app.network.model.RegisterRequest
import app.premium.SubscriptionFragment
import app.repository.AuthenticationRepository
import app.repository.ProfileRepository
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import app.share.AppPreferences
import app.share.SharedState
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.PlayStore
import googleauth.GoogleClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import prefs.store.SharedPreferencesStore

/** The paywall as MainActivity pops it up after the set number of launches, on the real App and AppComponent. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * MainActivity is expected to reset appLaunchCount in this same file, which the test asserts
     * once the paywall appears.
     */
    private val preferences = AppPreferences(SharedPreferencesStore(app.getSharedPreferences("dalnefen_preferences", 0)))

    @Before
    fun setUp() {
        prepareDevice(app)
        // Preset so that the very next launch is the one at which MainActivity shows the popup.
        preferences.appLaunchCount = 6
    }

    @After
    fun tearDown() {
        preferences.setUserToken(null)
        // Clears the session signUp leaves behind, so later tests start signed out.
        SharedState.currentUser = null
    }

    private fun <T> await(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(10)
        }
        // Unlike the billing view model test, the timeout message carries only the description.
        fail(what)
        throw AssertionError()
    }

    /** Signs a user up through the app's own repositories, as AppComponent hands them to its services. */
    private fun signUp() = runBlocking {
        // create() runs the service's onCreate, after which its localDataRepository and
        // firebaseRepository are available.
        val service = Robolectric.buildService(DalnefenFirebaseMessagingService::class.java).create().get()
        val auth = AuthenticationRepository(service.localDataRepository, GoogleClientFactory.create(app),
            service.firebaseRepository.apiClient, DalnefenAccountManager(app))
        val email = "sue${System.nanoTime()}@example.com"
        assertTrue(auth.register(RegisterRequest("Sue", "Kim", email, "secret1", "secret1")) is DataResultSuccess)
        // as signing in does, the profile is fetched and kept on the phone
        val profiles = ProfileRepository(service.firebaseRepository.apiClient, DraftMapper(), ProfileMapper(), service.localDataRepository)
        assertTrue(profiles.getProfile() is DataResultSuccess)
    }

    /**
     * Null until the paywall fragment is added under its class-name tag, and null again once it is
     * removed.
     */
    private fun MainActivity.paywall() =
        supportFragmentManager.findFragmentByTag(SubscriptionFragment::class.java.name) as SubscriptionFragment?

    @Test
    fun thePopupSellsAPlanAfterSignInAndTheUserBecomesPremium() {
        val intent = Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val paywall = await("the paywall pops up") { activity.paywall() }
        // Shows the launch that popped the paywall also reset the counter to 0.
        assertEquals(0, preferences.appLaunchCount)
        // Prices arrive asynchronously, so the yearly text is polled; the monthly price and the
        // default monthly selection are checked only after that.
        await("the plans are priced") { paywall.yearlyPriceView.text.toString().takeIf { "$39.99" in it } }
        assertTrue("$4.99" in paywall.monthlyPriceView.text.toString())
        assertTrue(paywall.monthlyOption.isSelected)

        // Picking yearly must deselect monthly, so only one option is ever selected.
        paywall.yearlyOption.performClick()
        assertTrue(paywall.yearlyOption.isSelected && !paywall.monthlyOption.isSelected)

        // signed out: subscribe asks to sign in first, and no purchase screen opens
        paywall.subscribeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(SignInDialogFragment::class.java.name))
        // With no purchase screen open, finishPurchase returns false; this proves subscribing
        // while signed out started no purchase.
        assertFalse(PlayStore.finishPurchase(BillingResponseCode.OK))

        signUp()
        paywall.subscribeButton.performClick()
        await("the purchase screen opens") { PlayStore.finishPurchase(BillingResponseCode.OK).takeIf { it } }
        // While the paywall is present the let yields null and polling continues; once paywall()
        // returns null the elvis gives true and the wait ends.
        await("the paywall closes") { activity.paywall()?.let { null } ?: true }
        // A fresh service reads the same local data repository the app wrote to, so it sees the
        // premium flag the purchase stored.
        val service = Robolectric.buildService(DalnefenFirebaseMessagingService::class.java).create().get()
        await("the user is premium") { runBlocking { service.localDataRepository.getProfile() }?.isProAccount?.takeIf { it } }
    }
}
