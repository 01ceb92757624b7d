package ai.dalnefen.android.ui

import ai.dalnefen.android.App
import ai.dalnefen.android.R
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import com.google.firebase.FirebaseApp
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The program as its users start it: the real App, MainActivity from the launcher, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    @Before
    fun giveTheDeviceACamera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // The host runs the manifest's FirebaseInitProvider on a device; Robolectric does not.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    private var controller: ActivityController<MainActivity>? = null

    // the sign-in view model's answer can still be on its way: with the activity gone, it reaches no
    // screen of a later test
    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theFirstRunShowsTheOnboardingPagerThenSendsToSignIn() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = launch()
        assertEquals(R.id.startFragment, Navigation.findNavController(activity, R.id.main_nav_host).currentDestination?.id)
        val button = activity.findViewById<Button>(R.id.button_get_started)!!
        assertEquals(activity.getString(R.string.button_text_continue), button.text.toString())
        repeat(3) { button.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(activity.getString(R.string.get_started), button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthenticationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
