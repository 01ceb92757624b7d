/*
 * Drives AuthenticationActivity under Robolectric the way a user would: it types into fields found
 * by walking the view tree, presses the visible button, and waits for the backend's answer by
 * pumping the main looper in `until`. Each test launches the activity with an optional NavTarget
 * extra, then checks the navigation destination, the stored user, token and credentials, or the
 * dialog shown. The backend rule is shared by every test in the class, so each instance makes its
 * own email. tearDown clears SharedState.currentUser so that one test's sign-in does not carry
 * into the next.
 */
package ai.dalnefen.android.ui.authentication

import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.authentication.register.RegisterFragment
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.backend.BackendRule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import app.account.model.Credentials
import app.billing.model.NavTarget
import app.share.AppPreferences
import app.share.SharedState
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import prefs.store.SharedPreferencesStore

/** The authentication screens as a user goes through them: the real App, AuthenticationActivity as its callers start it, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationScreensTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opens the preferences file by name, so the assertions see what the screens wrote only if the
     * app writes to this same file.
     */
    private val preferences = AppPreferences(SharedPreferencesStore(app.getSharedPreferences("dalnefen_preferences", 0)))
    /**
     * The backend lives across the whole class, so a nanoTime suffix keeps each test's
     * registration from meeting an email that is already taken.
     */
    private val email = "ann${System.nanoTime()}@example.com"

    @Before
    fun setUp() {
        prepareDevice(app)
    }

    @After
    fun tearDown() {
        SharedState.currentUser = null
    }

    /**
     * A null target adds no extra, and the activity then opens its default first screen, which is
     * the home screen in the first test.
     */
    private fun launch(target: NavTarget?): AuthenticationActivity {
        val intent = Intent(app, AuthenticationActivity::class.java)
        if (target != null) intent.putExtra("navGraphId", target)
        // setup() takes the activity through create, start and resume. The idle() that follows
        // runs the navigation work it posted.
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The main looper is paused, so posted tasks such as clicks, LiveData updates and navigation
     * run only when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the backend answers on its own threads, until [done]. */
    private fun until(done: () -> Boolean) {
        // Allows 10 seconds. The sleep gives the backend's own threads time to answer between
        // looper runs, and the assert at the end fails the test if the deadline passed first.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    private fun destination(activity: Activity) = Navigation.findNavController(activity, R.id.auth_nav_host).currentDestination?.id

    /** The views of a kind in layout order (data binding clears the layouts' binding tags). */
    private fun <T : View> all(view: View, kind: Class<T>): List<T> = when {
        // Searches depth first, visiting children in index order, so the list follows layout
        // order; type() and the destructuring of the register layouts rely on that order.
        kind.isInstance(view) -> listOf(kind.cast(view))
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), kind) }
        else -> emptyList()
    }

    /**
     * Texts go to fields by position. zip stops at the shorter list, so fields past the last text
     * are left as they are.
     */
    private fun type(root: View, vararg texts: String) = all(root, EditText::class.java).zip(texts).forEach { (field, text) -> field.setText(text) }

    /**
     * Takes the first button that is shown, which skips buttons on screens that are not visible.
     * It throws NoSuchElementException if no button is shown.
     */
    private fun button(root: View) = all(root, com.google.android.material.button.MaterialButton::class.java).first { it.isShown }

    private fun click(view: View) { view.performClick(); idle() }

    /**
     * The default "secret1" is the password that the later sign-in and credential assertions
     * expect.
     */
    private fun registerThroughTheScreen(password: String = "secret1"): AuthenticationActivity {
        val activity = launch(NavTarget.REGISTER)
        val root = activity.window.decorView
        // In order: first name, last name, email, password, repeat password.
        type(root, "Ann", "Lee", email, password, password)
        click(button(root))
        // On success the activity finishes, so this wait also fails the test if registration is
        // refused.
        until { activity.isFinishing }
        return activity
    }

    @Test
    fun theNavTargetExtraPicksTheFirstScreen() {
        assertEquals(R.id.authenticationHomeFragment, destination(launch(null)))
        assertEquals(R.id.signInFragment, destination(launch(NavTarget.LOGIN)))
        assertEquals(R.id.registerFragment, destination(launch(NavTarget.REGISTER)))
    }

    @Test
    fun authHomeOpensSignInTheTermsAndPrivacyOrSkipsToMainActivity() {
        // Starts from the home screen's own sign-in button, so the back stack below sign-in holds
        // the home screen.
        val activity = launch(NavTarget.NO_DIRECTION)
        click(activity.findViewById<View>(R.id.button_sign_in)!!)
        assertEquals(R.id.signInFragment, destination(activity))

        val home = launch(null)
        val footer = (home.findViewById<View>(R.id.footerTextPrivacy) as TextView)
        assertTrue(footer.text.contains(home.getString(R.string.user_agreement)))
        assertTrue(footer.text.contains(home.getString(R.string.privacy_policy)))
        click(home.findViewById<View>(R.id.button_skip)!!)
        assertTrue(home.isFinishing)
        // The shadow keeps a queue of started intents, and the first one must target MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun backGoesUpOneScreenAndASignInOpenedDirectlyClosesTheActivity() {
        val activity = launch(NavTarget.NO_DIRECTION)
        click(activity.findViewById<View>(R.id.button_sign_in)!!)
        click(activity.findViewById<View>(R.id.forgotPasswordButton)!!)
        // Going back from forgot-password returns to sign-in, and going back again returns to home
        // without finishing.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.signInFragment, destination(activity))
        activity.onBackPressed()
        idle()
        assertEquals(R.id.authenticationHomeFragment, destination(activity))
        assertFalse(activity.isFinishing)

        // A sign-in screen launched directly has nothing beneath it, so back finishes the
        // activity.
        val direct = launch(NavTarget.LOGIN)
        direct.onBackPressed()
        idle()
        assertTrue(direct.isFinishing)
    }

    @Test
    fun registerSignsTheNewUserIn() {
        registerThroughTheScreen()
        assertEquals(email, preferences.getCurrentUser()!!.email)
        assertTrue(preferences.getUserToken()!!.isNotEmpty())
        assertEquals(Credentials(email, "secret1"), DalnefenAccountManager(app).getCredentials())
        // the next launch, past the onboarding that opened the register screen, keeps the user signed in
        preferences.setOnBoardingShown(true)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits for both conditions, because the home destination can appear before the signed-in
        // state is restored.
        until { Navigation.findNavController(main, R.id.main_nav_host).currentDestination?.id == R.id.homeFragment && preferences.isLoggedIn() }
        // A null here means MainActivity started no other activity, such as the authentication
        // screens.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(email, preferences.getCurrentUser()!!.email)
    }

    @Test
    fun eachRegisterErrorShowsUnderItsOwnFieldWhenItChangesAlone() {
        val activity = launch(NavTarget.REGISTER)
        // Reaches the RegisterFragment as the nav host's primary navigation fragment, so the test
        // can set its view model's error LiveData directly.
        val model = (activity.supportFragmentManager.findFragmentById(R.id.auth_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as RegisterFragment).viewModel
        // Takes the first, third and fourth TextInputLayouts by position and skips the second.
        val (name, _, emailField, password) = all(activity.window.decorView, TextInputLayout::class.java)
        // Each error is set and then idled on its own, so each observer runs for a single change;
        // the assertion shows phoneErrorRes appearing under the first layout.
        model.emailErrorRes.value = R.string.valid_email_error_text
        idle()
        model.passwordErrorRes.value = R.string.password_min_length_error
        idle()
        model.phoneErrorRes.value = R.string.valid_name_error_text
        idle()
        assertEquals(listOf(R.string.valid_email_error_text, R.string.password_min_length_error, R.string.valid_name_error_text).map(app::getString),
            listOf(emailField, password, name).map { it.error?.toString() })
    }

    @Test
    fun signInShowsTheServersRefusalThenStoresTheAccount() {
        registerThroughTheScreen()
        // Clears the local signed-in state while the account stays on the backend, so the sign-in
        // screen starts signed out.
        SharedState.currentUser = null
        preferences.setUserToken(null)

        val activity = launch(NavTarget.LOGIN)
        val root = activity.window.decorView
        type(root, email, "wrong1")
        click(button(root))
        // Waits until a dialog holding the message view appears, then compares its text with the
        // backend's refusal.
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_message) != null }
        assertEquals("These credentials do not match our records.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_message)!!.text.toString())
        // A refused sign-in must store no user.
        assertNull(preferences.getCurrentUser())

        // Dismisses the refusal so the second attempt starts with no dialog showing.
        ShadowDialog.getLatestDialog().dismiss()
        type(root, email, "secret1")
        click(button(root))
        until { activity.isFinishing }
        assertEquals(email, preferences.getCurrentUser()!!.email)
    }

    @Test
    fun forgotPasswordSendsTheCodeThatResetsIt() {
        registerThroughTheScreen()
        val activity = launch(NavTarget.LOGIN)
        click(activity.findViewById<View>(R.id.forgotPasswordButton)!!)
        assertEquals(R.id.forgotPasswordFragment, destination(activity))

        (activity.findViewById<View>(R.id.email_input_text) as EditText).setText(email)
        // The reset code is read from standard output. System.out is swapped for an auto-flushing
        // stream into a buffer, and restored in finally so that a failed wait does not leave
        // output captured.
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            click(activity.findViewById<View>(R.id.button_send_email)!!)
            until { destination(activity) == R.id.confirmPasswordFragment }
        } finally {
            System.setOut(out)
        }
        // The !! fails the test if no "reset code is" line with digits was printed while the email
        // was sent.
        val code = Regex("reset code is (\\d+)").find(console.toString())!!.groupValues[1]

        (activity.findViewById<View>(R.id.code_input_text) as EditText).setText(code)
        (activity.findViewById<View>(R.id.password_input_text) as EditText).setText("newpass")
        (activity.findViewById<View>(R.id.repeat_password_input_text) as EditText).setText("newpass")
        click(activity.findViewById<View>(R.id.button_confirm)!!)
        // Returning to sign-in after confirming is the sign that the code and new password were
        // accepted.
        until { destination(activity) == R.id.signInFragment }
    }
}
