/*
 * Builds SettingsViewModel with real repositories over an in-memory Room database and the backend
 * BackendRule runs, and checks the menu it publishes. menu() creates a view model, records every
 * MenuState it posts through observeForever, dispatches GetMenuItems with a real AppCompatActivity
 * and waits for the first MenuItems. Tests then pick rows by title from the latest MenuItems,
 * invoke their action or switch callbacks, and check the state posted after that or what ended up
 * saved. signIn puts the registered user's token into the FuelService and preferences; tearDown
 * removes it and closes the database.
 */
package ai.dalnefen.android.ui.settings

import ai.dalnefen.android.R
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.settings.home.SettingsIntent
import ai.dalnefen.android.ui.settings.home.SettingsViewModel
import ai.dalnefen.backend.BackendRule
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.data.entity.UserInfo
import app.network.FuelService
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.share.SocialShare
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import di.ProvideApiConfigFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.store.SharedPreferencesStore
import settings.menu.MenuState

/** The settings menu as SettingsViewModel builds it (built as AppComponent builds it), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()

        /**
         * Titles in menu order; an entry of 0 is a row whose title is 0, kept so the comparison
         * also fixes where those rows fall.
         */
        private val BASE_MENU = listOf(
            R.string.menu_item_rate_app, R.string.menu_item_share_app, 0, R.string.menu_item_hints, 0,
            R.string.menu_item_share_photos, 0, R.string.account_settings, 0, R.string.menu_item_privacy_policy,
            R.string.menu_item_terms_of_use, 0, R.string.menu_item_about, R.string.menu_item_contact_us
        )
        /**
         * In the premium menu these rows come before BASE_MENU.
         */
        private val PREMIUM_ROWS = listOf(
            R.string.menu_item_about_subscription, R.string.menu_item_cancel_subscription, 0,
            R.string.menu_item_manage_subscription, R.string.menu_item_watermark, 0
        )
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences back LocalDataRepository, so the token signIn stores is the one the
     * view model's repositories see.
     */
    private val prefs = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private lateinit var db: DalnefenAiDatabase
    private lateinit var local: LocalDataRepository
    private lateinit var fuel: FuelService
    private lateinit var token: String
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        AnalyticsTracker.INSTANCE.initialize(context)
        // allowMainThreadQueries lets runBlocking reads such as local.getProfile run on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        local = LocalDataRepository(prefs, DalnefenAccountManager(context), db)
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // Registered at the backend in every test, but the app holds the token only after signIn.
        token = backend.register("ann${System.nanoTime()}@example.com")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity refuses to be created without an AppCompat theme, so the theme is set
        // on the instance before setup runs onCreate.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        // Removes the token from preferences and from the FuelService, so no test inherits a
        // session.
        prefs.setUserToken(null)
        fuel.setAccessToken(null)
        db.close()
    }

    /**
     * The port BackendRule starts the backend on, read from the backend.port system property.
     */
    private fun url(path: String) = "http://127.0.0.1:" + Integer.getInteger("backend.port") + "/" + path

    private fun signIn() {
        fuel.setAccessToken(token)
        prefs.setUserToken(token)
    }

    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Time is checked before each round, so after 10 s the test fails with "timed out"
            // instead of waiting on.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Builds the menu; returns the view model and every state it published. */
    private fun menu(): Pair<SettingsViewModel, MutableList<MenuState?>> {
        val viewModel = SettingsViewModel(SocialShare(), local, ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local))
        val states = mutableListOf<MenuState?>()
        // Every state posted, nulls included, is added in order, so states.last() is always the
        // latest one.
        viewModel.state.observeForever { states.add(it) }
        viewModel.dispatch(SettingsIntent.GetMenuItems(activity))
        // Returns once the first menu arrives; later states keep landing in the same list.
        awaitUntil { states.any { it is MenuState.MenuItems } }
        return viewModel to states
    }

    /**
     * The last MenuItems, so a menu posted again after a switch change is the one read.
     */
    private fun MutableList<MenuState?>.items() = filterIsInstance<MenuState.MenuItems>().last()
    /**
     * first throws if no row carries this title.
     */
    private fun MutableList<MenuState?>.row(title: Int) = items().items.first { it.title == title }

    @Test
    fun signedOutMenuSendsAccountAndShareSwitchToSignIn() {
        val (_, states) = menu()
        assertEquals(BASE_MENU, states.items().items.map { it.title })
        assertFalse(states.items().isProAccount)
        assertFalse(states.row(R.string.menu_item_share_photos).switchHasChecked)

        // Invoking a row's action posts an ItemAction, which then becomes the latest state.
        states.row(R.string.account_settings).action!!.invoke()
        assertEquals(MenuState.ItemAction(R.id.toAuthActivity), states.last())
        // Switching sharing on while signed out ends in NoOp, which the test waits for.
        states.row(R.string.menu_item_share_photos).switchCheckedFunc!!.invoke(true)
        awaitUntil { states.last() == MenuState.NoOp.INSTANCE }
    }

    @Test
    fun signedInMenuOpensTheProfileAndKeepsTheShareSwitch() {
        signIn()
        val (_, states) = menu()
        assertEquals(BASE_MENU, states.items().items.map { it.title })
        states.row(R.string.account_settings).action!!.invoke()
        // Signed in, Account settings posts a different ItemAction from the sign-in route posted
        // when signed out.
        assertEquals(MenuState.ItemAction(0), states.last())
        states.row(R.string.menu_item_hints).action!!.invoke()
        assertEquals(MenuState.ItemAction(R.id.actionToHintsPagerFragment), states.last())

        // Switched on here, then read from a menu built from scratch, so the value was stored and
        // not just held by the first view model.
        states.row(R.string.menu_item_share_photos).switchCheckedFunc!!.invoke(true)
        val (_, again) = menu()
        assertTrue(again.row(R.string.menu_item_share_photos).switchHasChecked)
    }

    @Test
    fun premiumMenuHasTheSubscriptionRowsAndSavesTheWatermark() {
        signIn()
        // The subscription is bought at the backend before the menu is built, so the profile the
        // view model loads is premium.
        Fuel.post(url("subscriptions")).header("Authorization", "Bearer $token")
            .jsonBody("""{"token":"purchase-1","product_id":"monthly","plan_type":1}""").responseString()
        val (_, states) = menu()
        assertTrue(states.items().isProAccount)
        assertEquals(PREMIUM_ROWS + BASE_MENU, states.items().items.map { it.title })
        // For a premium account the watermark switch starts checked.
        assertTrue(states.row(R.string.menu_item_watermark).switchHasChecked)
        states.row(R.string.menu_item_about_subscription).action!!.invoke()
        assertEquals(MenuState.ItemAction(R.id.to_aboutSubscriptionFragment), states.last())

        states.row(R.string.menu_item_watermark).switchCheckedFunc!!.invoke(false)
        // Switching it off has to reach the stored profile; the wait covers the save.
        awaitUntil { runBlocking { local.getProfile() }?.watermark == false }
    }

    @Test
    fun refusedWatermarkSaveChecksTheSwitchAgain() {
        signIn()
        // Premium on this device only: the server refuses to drop the watermark.
        runBlocking { local.saveAccountInfo(UserInfo(-1, "1", "Ann Lee", "Ann", "Lee", "ann@example.com", 0, true, true)) }
        val (_, states) = menu()
        // The number of menus posted so far, used to spot the one posted after the refused save.
        val published = states.count { it is MenuState.MenuItems }
        states.row(R.string.menu_item_watermark).switchCheckedFunc!!.invoke(false)
        // A further MenuItems state means the view model rebuilt the menu after the save was
        // refused.
        awaitUntil { states.count { it is MenuState.MenuItems } > published }
        // The switch is checked again and the stored profile still keeps the watermark.
        assertTrue(states.row(R.string.menu_item_watermark).switchHasChecked)
        assertTrue(runBlocking { local.getProfile() }!!.watermark)
    }
}
