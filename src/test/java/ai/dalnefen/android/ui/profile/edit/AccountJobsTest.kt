/*
 * Drives MainActivity under Robolectric against the backend that BackendRule starts once for the
 * whole class, and checks the three account jobs on the profile edit screen. Each test registers a
 * fresh email at that backend and stores the same credentials on the device, so the activity signs
 * the user in when it starts; tearDown clears the account, token and current user again.
 * openProfileEdit walks from home to the edit screen; the tests then click through the UI and
 * check the result on the device and with direct HTTP calls to the backend. The backend answers on
 * its own threads, so every wait goes through until, which keeps running the main looper between
 * checks.
 */
package ai.dalnefen.android.ui.profile.edit

import ai.dalnefen.android.BuildConfig
import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.android.ui.dialogs.LoggedOutBottomSheetDialogFragment
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import app.account.model.Credentials
import app.share.AppPreferences
import app.share.SharedState
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import prefs.store.SharedPreferencesStore

/** Change password, log out and delete the account from the profile's edit screen, reached from home's profile button. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(SharedPreferencesStore(app.getSharedPreferences("dalnefen_preferences", 0)))
    /**
     * System.nanoTime gives each test instance a new address, because the backend keeps its users
     * for the whole class and refuses an email registered twice.
     */
    private val email = "ann${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        prepareDevice(app)
        // Both flags are stored before any activity is built, because openProfileEdit expects
        // startup to end on home.
        prefs.setOnBoardingShown(true)
        prefs.setLoginSkipped(true)
        backend.register(email)
        // The password here matches the one BackendRule.register sends, so the sign-in at start
        // succeeds.
        DalnefenAccountManager(app).addAccount(Credentials(email, "secret1"))
    }

    @After
    fun tearDown() {
        // Clearing the account, the token and SharedState's user keeps one test's signed-in state
        // out of the next.
        DalnefenAccountManager(app).removeAccounts()
        prefs.setUserToken(null)
        SharedState.currentUser = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the backend answers on its own threads, until [done]. */
    private fun until(done: () -> Boolean) {
        // A 10 s limit with 10 ms sleeps gives roughly a thousand polls; the assertTrue after the
        // loop checks once more, so a timeout fails the test instead of returning quietly.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    /** The shown screen's destination: in the profile host, its own nav host's. */
    private fun destination(activity: MainActivity) = (activity.findViewById<View>(R.id.profile_nav_host)?.let { Navigation.findNavController(it) }
        ?: Navigation.findNavController(activity, R.id.main_nav_host)).currentDestination?.id

    /**
     * Depth-first over the fragment tree, each fragment before its children, so a dialog shown
     * from a nested fragment manager is found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Idling after the click lets the navigation or dialog it posts happen before the caller
     * asserts anything.
     */
    private fun click(view: View) { view.performClick(); idle() }

    /** The stored user signs in at start; home's profile button, then a tap on the nickname, opens the edit screen. */
    private fun openProfileEdit(): ActivityController<MainActivity> {
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val activity = screen.get()
        // Waiting for a current user as well as home makes sure the start-up sign-in has finished,
        // not just the first screen.
        until { destination(activity) == R.id.homeFragment && prefs.getCurrentUser() != null }
        // clickMenuItem runs the activity's menu item handling for R.id.profile.
        shadowOf(activity).clickMenuItem(R.id.profile)
        // The nickname is clicked only once it has a listener; an earlier click would do nothing
        // and the next wait would time out.
        until { activity.findViewById<View>(R.id.nickname)?.hasOnClickListeners() == true }
        click(activity.requireViewById(R.id.nickname))
        // The log out button being shown confirms the edit screen is laid out, not only that the
        // destination changed.
        until { destination(activity) == R.id.profileEditFragment && activity.findViewById<View>(R.id.button_log_out)?.isShown == true }
        return screen
    }

    /** The stand-in's answer to a sign-in with [password]: true when it signs the user in. */
    private fun signsIn(password: String) =
        Fuel.post(BuildConfig.BASE_URL + "account/login").jsonBody("""{"email":"$email","password":"$password"}""").responseString().second.statusCode == 200

    @Test
    fun changePasswordSignsInWithTheNewOneOnly() {
        val activity = openProfileEdit().get()
        click(activity.requireViewById(R.id.button_change_password))
        assertEquals(R.id.changePasswordFragment, destination(activity))
        // Old password, new password and its repeat; the old one is the password set up in setUp.
        activity.requireViewById<EditText>(R.id.old_password_text_text).setText("secret1")
        activity.requireViewById<EditText>(R.id.password_input_text).setText("newpass")
        activity.requireViewById<EditText>(R.id.repeat_password_input_text).setText("newpass")
        click(activity.requireViewById(R.id.button_confirm))
        // Coming back to the edit screen is the sign that the change finished.
        until { destination(activity) == R.id.profileEditFragment }
        // Checked at the backend directly: the new password signs in and the old one no longer
        // does.
        assertTrue(signsIn("newpass"))
        assertTrue(!signsIn("secret1"))
        assertEquals(Credentials(email, "newpass"), DalnefenAccountManager(app).getCredentials())
    }

    @Test
    fun logOutClearsTheTokenTheAccountAndTheUser() {
        val screen = openProfileEdit()
        // Read before logging out, so the server can be asked afterwards whether this token still
        // works.
        val token = prefs.getUserToken()
        click(screen.get().requireViewById(R.id.button_log_out))
        until { prefs.getUserToken().isNullOrEmpty() && DalnefenAccountManager(app).getCredentials() == null && prefs.getCurrentUser() == null }
        // A 401 for the old token shows the session ended at the server, not only on the device.
        assertEquals(401, Fuel.get(BuildConfig.BASE_URL + "account").header("Authorization", "Bearer $token").responseString().second.statusCode)
        // Signed out, the activity starts again on home under the logged-out sheet.
        until {
            // screen.get() is read again on every round and a destroyed activity is rejected, so
            // the check passes only on a live activity showing home with the sheet.
            val activity = screen.get()
            !activity.isDestroyed && destination(activity) == R.id.homeFragment &&
                activity.supportFragmentManager.findFragmentByTag(LoggedOutBottomSheetDialogFragment::class.java.name) != null
        }
    }

    @Test
    fun deleteAccountAfterConfirmingRemovesItAtTheServerAndSignsOut() {
        val activity = openProfileEdit().get()
        click(activity.requireViewById(R.id.button_delete_profile))
        // single() fails if the click showed no SimpleDialogFragment or more than one, anywhere in
        // the fragment tree.
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<SimpleDialogFragment>().single()
        click(dialog.requireView().requireViewById(R.id.button_positive))
        // Waiting for the activity to finish covers the server call; every check below runs after
        // it.
        until { activity.isFinishing }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The old password no longer signs in, so the account is gone at the server.
        assertTrue(!signsIn("secret1"))
        assertTrue(prefs.getUserToken().isNullOrEmpty())
        assertNull(DalnefenAccountManager(app).getCredentials())
        assertNull(prefs.getCurrentUser())
    }
}
