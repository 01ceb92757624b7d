/*
 * Launches SettingsActivity under Robolectric and checks the rows of its settings list and where
 * clicking them leads, both signed out and signed in. The list is read through the RecyclerView:
 * row scrolls a position into view and takes its title from the SettingsSwitchBinding, rows
 * gathers the non-empty titles, and click taps the row showing a given string resource. signIn
 * registers a user at the backend BackendRule runs and puts the token in both places the app reads
 * it from; signOut clears both after every test. Waits go through idleUntil, which runs the main
 * looper while the backend answers.
 */
package ai.dalnefen.android.ui.settings

import ai.dalnefen.android.App
import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.databinding.SettingsSwitchBinding
import androidx.recyclerview.widget.RecyclerView
import di.ProvideApiConfigFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SettingsActivity as its callers start it: the menu a user sees, and where its rows lead. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Cast to App so the tests can reach app.q.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        prepareDevice(app)
    }

    @After
    fun signOut() {
        // Clears both places signIn writes the token to, so the next test starts signed out.
        app.q.setUserToken(null)
        ProvideApiConfigFactory.provideApiConfig().setAccessToken(null)
    }

    /** A registered user whose token the app holds, as sign-in leaves it. */
    private fun signIn() {
        // A fresh address per call, because the backend keeps its users for the whole class.
        val token = backend.register("ann${System.nanoTime()}@example.com")
        app.q.setUserToken(token)
        ProvideApiConfigFactory.provideApiConfig().setAccessToken(token)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while the backend answers on its threads, until the check holds. */
    private fun idleUntil(check: () -> Boolean) {
        // A 10 s limit with 20 ms sleeps gives about 500 polls; the final assert fails the test on
        // a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(check())
    }

    private fun launch(): SettingsActivity {
        val intent = Intent(app, SettingsActivity::class.java) // as SettingsActivity.Companion.launch builds it
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Lets the work posted during setup run before the test looks at the list.
        idle()
        return activity
    }

    private fun list(activity: SettingsActivity) = activity.findViewById<RecyclerView>(R.id.rvSettingItems)!!

    /** The titles of the menu's rows, gap rows left out, scrolling through the whole list. */
    private fun rows(activity: SettingsActivity): List<String> {
        val list = list(activity)
        // Positions without a title come back null and mapNotNull drops them, so gap rows never
        // appear in the result.
        return (0 until list.adapter!!.itemCount).mapNotNull { row(list, it)?.text?.toString() }
    }

    private fun row(list: RecyclerView, position: Int): TextView? {
        // A RecyclerView only lays out rows near the visible area; scrolling and idling first
        // gives this position a view holder, and the !! below fails if it still has none.
        list.scrollToPosition(position)
        idle()
        val holder = list.findViewHolderForAdapterPosition(position)!!
        // Null when the row's view has no SettingsSwitchBinding or its title is empty, which is
        // how a gap row is told apart.
        return DataBindingUtil.getBinding<SettingsSwitchBinding>(holder.itemView)?.titleText?.takeIf { !it.text.isNullOrEmpty() }
    }

    private fun click(activity: SettingsActivity, title: Int) {
        val list = list(activity)
        // The row is matched by its shown text, so the first row with this title gets the click.
        val text = activity.getString(title)
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { it?.text?.toString() == text }!!.performClick()
        idle()
    }

    /**
     * The titles a user sees, in order and without gap rows, in the same form rows returns.
     */
    private val base = listOf(
        R.string.menu_item_rate_app, R.string.menu_item_share_app, R.string.menu_item_hints, R.string.menu_item_share_photos,
        R.string.account_settings, R.string.menu_item_privacy_policy, R.string.menu_item_terms_of_use,
        R.string.menu_item_about, R.string.menu_item_contact_us)

    @Test
    fun aSignedOutUserSeesTheMenuAndAccountSettingsSendsToSignIn() {
        val activity = launch()
        // Waits for the adapter before any row is read.
        idleUntil { list(activity).adapter != null }
        assertEquals(base.map { activity.getString(it) }, rows(activity))
        click(activity, R.string.account_settings)
        // Signed out, Account settings starts AuthenticationActivity and closes settings.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedInUserOpensTheProfileFromAccountSettings() {
        // The token is in place before launch, so the menu is built for a signed-in user.
        signIn()
        val activity = launch()
        idleUntil { list(activity).adapter != null }
        // The rows match the signed-out menu; only where Account settings leads differs.
        assertEquals(base.map { activity.getString(it) }, rows(activity))
        click(activity, R.string.account_settings)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }

    @Test
    fun theSectionsOpenFromTheirRows() {
        val activity = launch()
        idleUntil { list(activity).adapter != null }
        click(activity, R.string.menu_item_terms_of_use)
        // Terms of use and Privacy policy are found by fragment tag in the activity's fragment
        // manager.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TermsOfUseFragment"))
        click(activity, R.string.menu_item_privacy_policy)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment"))
        click(activity, R.string.menu_item_contact_us)
        val mail = shadowOf(activity).nextStartedActivity
        // Any of the three mail actions passes; the intent's text becomes the failure message.
        assertTrue(mail.toString(), mail.action == Intent.ACTION_SENDTO || mail.action == Intent.ACTION_SEND || mail.action == Intent.ACTION_CHOOSER)
        click(activity, R.string.menu_item_about)
        // About is reached through the settings nav host, so it is checked by destination rather
        // than by tag.
        assertEquals(R.id.aboutFragment, Navigation.findNavController(activity, R.id.settingsNavHost).currentDestination?.id)
    }
}
