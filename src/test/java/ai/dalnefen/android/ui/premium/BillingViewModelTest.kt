/*
 * Runs the paywall's BillingViewModel through a cancelled, a failed and a server-refused purchase,
 * and records every BillingState it posts. The view model talks to the BackendRule server and to
 * the PlayStore shadow. Each test starts from setUp, which builds a fresh in-memory Room database,
 * a FuelService with no access token and the repositories the view model takes, then observes its
 * state forever into states. Each purchase goes through buy, which clears the recorded states,
 * dispatches the plan and polls until a purchase screen can be finished with the given response
 * code. Because await idles the main looper between checks, states posted from background work
 * reach the recorder. tearDown clears the stored token and SharedState.currentUser so the next
 * test starts signed out.
 */
package ai.dalnefen.android.ui.premium

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import android.app.Activity
import android.os.Looper
import androidx.room.Room
import app.billing.model.SubscriptionPeriod
import app.network.DataResult.DataResultSuccess
import app.network.FuelService
import app.network.model.RegisterRequest
import app.premium.BillingState
import app.premium.PaywallAction
import app.repository.AuthenticationRepository
import app.repository.BillingRepositoryImpl
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.share.SharedState
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import billing.BillingServiceImpl
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.PlayStore
import di.ProvideApiConfigFactory
import googleauth.GoogleClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The paywall's view model as AppComponent builds it (billing service, billing and profile
 * repositories) against the backend stand-in; the Play Store stand-in sells the two plans and
 * records a purchase only when the test finishes its purchase screen.
 */
@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Filled by the observer added in setUp and emptied at the start of each buy, so assertions
     * see only the states of the latest purchase.
     */
    private val states = mutableListOf<BillingState>()
    private lateinit var db: DalnefenAiDatabase
    private lateinit var fuel: FuelService
    private lateinit var localData: LocalDataRepository
    private lateinit var profiles: ProfileRepository
    private lateinit var viewModel: BillingViewModel

    @Before
    fun setUp() {
        // The test thread is Robolectric's main thread, and isPremium reads the profile from it,
        // so main-thread queries must be allowed.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // The client starts with no token; a token only comes from signUp, or is set by hand
        // before the refused purchase.
        fuel.setAccessToken(null)
        localData = LocalDataRepository(preferences, DalnefenAccountManager(context), db)
        profiles = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), localData)
        viewModel = BillingViewModel(BillingServiceImpl(), BillingRepositoryImpl(fuel), profiles, ProfileMapper(), localData)
        // observeForever needs no lifecycle owner, so every value posted to state is appended for
        // as long as the view model lives.
        viewModel.state.observeForever { states += it }
    }

    @After
    fun tearDown() {
        preferences.setUserToken(null)
        SharedState.currentUser = null
        db.close()
    }

    /**
     * The nanoTime suffix gives each call a fresh email on the shared backend. Fetching the
     * profile after registering stores it locally, which isPremium later reads with a non-null
     * assertion.
     */
    private fun signUp() = runBlocking {
        val auth = AuthenticationRepository(localData, GoogleClientFactory.create(context), fuel, DalnefenAccountManager(context))
        val email = "ann${System.nanoTime()}@example.com"
        assertTrue(auth.register(RegisterRequest("Ann", "Lee", email, "secret1", "secret1")) is DataResultSuccess)
        assertTrue(profiles.getProfile() is DataResultSuccess)
    }

    /**
     * Polls check for up to 10 seconds and returns its first non-null result; on timeout the
     * failure message includes every recorded state.
     */
    private fun <T> await(what: String, check: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(10)
        }
        fail("$what; states: $states")
        // Never reached, because fail throws; it is there so the function type-checks as returning
        // T.
        throw AssertionError()
    }

    private fun buy(plan: SubscriptionPeriod, responseCode: Int) {
        states.clear()
        viewModel.dispatch(PaywallAction.OnOptionChosen(activity, plan))
        // takeIf turns a false from finishPurchase into null, so polling goes on until a purchase
        // screen was actually open and got finished with responseCode.
        await("the purchase screen opens") { PlayStore.finishPurchase(responseCode).takeIf { it } }
    }

    /**
     * Throws if no profile has been stored, so signUp must run before this.
     */
    private fun isPremium() = runBlocking { localData.getProfile()!!.isProAccount }

    @Test
    fun aCancelledFailedOrRefusedPurchaseLeavesTheUserAsBefore() {
        signUp()

        // the user closes the purchase screen: the paywall stays as it is, with no error
        buy(SubscriptionPeriod.MONTHLY, BillingResponseCode.USER_CANCELED)
        // One more idle lets any state posted after the cancel be recorded; the list must then
        // hold exactly one Idle and no error.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<BillingState>(BillingState.Idle.INSTANCE), states)

        // the store fails (7: item already owned): its message is shown
        buy(SubscriptionPeriod.MONTHLY, 7)
        val failed = await("store failure") { states.filterIsInstance<BillingState.Error>().firstOrNull() }
        assertEquals("Item already owned", failed.message)

        // the server refuses a purchase sent with a session it no longer knows
        fuel.setAccessToken("expired-session")
        buy(SubscriptionPeriod.YEARLY, BillingResponseCode.OK)
        await("server refusal") { states.filterIsInstance<BillingState.Error>().firstOrNull() }
        // The refusal must produce no success state, and the locally stored profile must stay
        // non-premium.
        assertFalse(states.any { it is BillingState.BillingSuccess })
        assertFalse(isPremium())
    }
}
