/*
 * Launches MainActivity from a launcher intent inside the real App, with a class-wide BackendRule
 * answering HTTP, and checks work the activity does on its own. It covers four jobs: the update
 * dialog when the server reports a newer version, signing in again from a stored account, logging
 * out to the sign-in sheet, and a like on the For You feed. Helpers poll the main looper for up to
 * 10 s, walk the fragment tree for resumed fragments, and collect a view's texts. Teardown ends
 * the launched activity and clears the version property, stored accounts, the saved token and the
 * static current user.
 */
package ai.dalnefen.android.ui

import ai.dalnefen.android.App
import ai.dalnefen.android.BuildConfig
import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.android.ui.dialogs.LoggedOutBottomSheetDialogFragment
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.profile.edit.ProfileEditFragment
import ai.dalnefen.android.ui.profile.home.ProfileHomeFragment
import ai.dalnefen.android.ui.viewmodel.MainViewModel
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.account.model.Credentials
import app.share.SharedState
import app.billing.model.NavTarget
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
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

/** MainActivity's own jobs, started from the launcher with the real App and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Robolectric creates the manifest's application class, so the cast holds.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Kept so tearDown can end whichever activity the last launch built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        prepareDevice(app)
    }

    @After
    fun tearDown() {
        // Skips an activity that is already destroyed, as the first launch in the update test is.
        controller?.takeIf { !it.get().isDestroyed }?.pause()?.stop()?.destroy()
        // The update test sets this property. Clearing it keeps the next launch from seeing a
        // newer version.
        System.clearProperty("backend.app_version_android")
        DalnefenAccountManager(app).removeAccounts()
        app.q.setUserToken(null)
        SharedState.currentUser = null // static: a new process starts without it, the next test's launch too
    }

    private fun url(path: String) = BuildConfig.BASE_URL + path
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /** A user who signed in on an earlier run: past onboarding, staying logged in, the account stored, the token gone. */
    private fun aUserWhoSignedInEarlier(): String {
        // Each call gets a unique email, since one backend serves every test in the class.
        val email = "ann${System.nanoTime()}@example.com"
        backend.register(email)
        app.q.setOnBoardingShown(true)
        app.q.setLoginSkipped(true)
        // Only credentials are stored, not a token, so the launch must sign in again from them.
        DalnefenAccountManager(app).addAccount(Credentials(email, "secret1"))
        return email
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * state is only evaluated on timeout, to add what the screen looked like to the failure
     * message.
     */
    private fun <T> await(state: () -> String = { "" }, read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived in 10 s " + state())
    }

    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        // setup() takes the activity through create, start, post-create and resume. The controller
        // is kept for tearDown.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        idle()
        return activity
    }

    /**
     * Asks the lifecycle monitor for whichever MainActivity is resumed now, since an earlier
     * reference may point to an activity that was recreated.
     */
    private fun resumed() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>()

    private fun MainActivity.signInState() = "at home: ${at(R.id.homeFragment)}, token: ${app.q.getUserToken()}, " +
        "user: ${app.q.getCurrentUser()}, stored: ${DalnefenAccountManager(app).getCredentials()}"

    private fun MainActivity.at(destination: Int) =
        Navigation.findNavController(this, R.id.main_nav_host).currentDestination?.id == destination

    /**
     * Recurses through child fragment managers, because screens sit inside the nav host fragment
     * and may hold nested fragments of their own.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    /**
     * Only a resumed fragment with a view counts, so one being torn down is never returned.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F? =
        fragments(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Flattens all the text in a view tree, depth first, so dialog wording can be checked without
     * knowing its view ids.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aNewerVersionOnTheServerOffersTheUpdateAndTheSameOneDoesNot() {
        val same = launch()
        val model = ViewModelProvider(same).get(MainViewModel::class.java)
        // Once appVersion is set the version check has run, so the missing dialog is a real result
        // and not just early.
        await { model.appVersion.value }
        idle()
        assertNull(same.shown<SimpleDialogFragment>())
        // The first activity is ended before the second launch.
        controller!!.pause().stop().destroy()

        System.setProperty("backend.app_version_android", "31")
        // With the server reporting version 31, this launch offers an update.
        val activity = launch()
        val dialog = await { activity.shown<SimpleDialogFragment>() }.requireView()
        assertTrue(dialog.texts().containsAll(listOf(activity.getString(R.string.update_text), activity.getString(R.string.new_version_available))))
        dialog.requireViewById<TextView>(R.id.button_positive).also { assertEquals(activity.getString(R.string.update), it.text.toString()) }.performClick()
        idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The update button opens the store page for this application id.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.dataString)
        assertNull(activity.shown<SimpleDialogFragment>())
    }

    @Test
    fun theStoredAccountSignsInAgainAtStartAndReachesHomeSignedIn() {
        val email = aUserWhoSignedInEarlier()
        // No token is saved, so any session must come from signing in with the stored account.
        assertNull(app.q.getUserToken())
        val activity = launch()
        // Waits for both the home screen and a logged-in state. On timeout the state lambda
        // reports the token, the user and the stored credentials.
        await({ activity.signInState() }) { activity.takeIf { it.at(R.id.homeFragment) && app.q.isLoggedIn() } }
        assertEquals(email, app.q.getCurrentUser()?.email)
        // the session stays: the profile button opens the profile, with the user's name from the server
        shadowOf(activity).clickMenuItem(R.id.profile)
        val nickname = await { activity.shown<ProfileHomeFragment>()?.view?.requireViewById<TextView>(R.id.nickname)?.text?.toString()?.ifEmpty { null } }
        // Reads the account straight from the server with the token the app now holds, so the
        // nickname shown must match the server's user_name.
        val account = json(Fuel.get(url("account")).header("Authorization", "Bearer " + app.q.getUserToken()).responseString().third.get())
        assertEquals(account.getAsJsonObject("data").get("user_name").asString, nickname)
        // No other activity, such as authentication, was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(app.q.isLoggedIn())
        assertEquals(email, DalnefenAccountManager(app).getCredentials()?.name)
    }

    /** Signed in again from the stored account, on home. */
    private fun signedInAtHome(): MainActivity {
        aUserWhoSignedInEarlier()
        val activity = launch()
        return await({ activity.signInState() }) { activity.takeIf { it.at(R.id.homeFragment) && app.q.isLoggedIn() } }
    }

    @Test
    fun afterLogOutTheSheetOffersSignInWhichOpensAuthentication() {
        val activity = signedInAtHome()
        shadowOf(activity).clickMenuItem(R.id.profile)
        // the name is tappable once the profile has loaded
        await { activity.shown<ProfileHomeFragment>()?.view?.requireViewById<TextView>(R.id.nickname)?.takeIf { it.text.isNotEmpty() } }.performClick()
        // Log out is on the profile edit screen, which tapping the name opens.
        await { activity.shown<ProfileEditFragment>()?.view }.requireViewById<View>(R.id.button_log_out).performClick()

        // the sign-out recreates the activity (GoogleAuthenticationActivity on SignOut); the sheet comes back with it
        val home = await({ "resumed: " + resumed().map { it.signInState() + ", sheet: " + (it.shown<LoggedOutBottomSheetDialogFragment>() != null) } }) {
            resumed().firstOrNull { it.at(R.id.homeFragment) && it.shown<LoggedOutBottomSheetDialogFragment>() != null }
        }
        // Both the session and the stored account are gone after log out.
        assertTrue(!app.q.isLoggedIn())
        assertNull(DalnefenAccountManager(app).getCredentials())
        val sheet = home.shown<LoggedOutBottomSheetDialogFragment>()!!.requireView()
        assertEquals(activity.getString(R.string.label_ok), sheet.requireViewById<TextView>(R.id.button_close).text.toString())
        sheet.requireViewById<TextView>(R.id.button_sign_in).also {
            assertEquals(activity.getString(R.string.button_text_sign_in), it.text.toString())
        }.performClick()
        idle()
        val auth = shadowOf(home).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        // Authentication is asked to come back to home.
        assertEquals(NavTarget.HOME, auth.extras?.get("navGraphId"))
        // Tapping sign in on the sheet also dismisses it.
        assertNull(home.shown<LoggedOutBottomSheetDialogFragment>())
    }


    /** The post as the stand-in now has it for the signed-in user. */
    private fun postOnServer() = json(Fuel.get(url("feeds")).header("Authorization", "Bearer " + app.q.getUserToken()).responseString().third.get())
        .getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject

    @Test
    fun aLikeOnForYouPatchesTheCountInPlaceAndReachesTheServerAndUnlikeRestoresIt() {
        // The post is made by another user, so the like count starts at 0.
        backend.post(1, backend.register("bob${System.nanoTime()}@example.com"))
        val activity = signedInAtHome()
        val row = await {
            activity.findViewById<RecyclerView>(R.id.rv_feed)?.let { rv ->
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                rv.layout(0, 0, 1080, 20000)
                rv.findViewHolderForAdapterPosition(0)?.itemView
            }
        }
        val heart = row.requireViewById<CheckBox>(R.id.checkbox_heart)
        assertEquals("0", heart.text.toString())

        heart.performClick()
        // The checkbox shows the count as its text, so both the checked state and the text "1"
        // must appear.
        await { heart.takeIf { it.isChecked && it.text.toString() == "1" } }
        // The like reached the server as well as the row.
        assertEquals(1, postOnServer().get("likes_count").asInt)
        assertTrue(postOnServer().get("user_liked").asBoolean)

        heart.performClick()
        await { heart.takeIf { !it.isChecked && it.text.toString() == "0" } }
        // Unlike takes the server count back to 0.
        assertEquals(0, postOnServer().get("likes_count").asInt)
    }
}
