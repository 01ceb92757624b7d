/*
 * Covers two Google sign-in paths in AuthenticationActivity. The GOOGLE_LOGIN target must open the
 * account picker once. The auth home's Google button must lead to a stored user. The second test
 * answers the started sign-in itself with an account whose id token carries an email and names,
 * then waits for the activity to finish after the backend answers. tearDown clears the current
 * user and the token so the next test starts signed out.
 */
package ai.dalnefen.android.ui.authentication

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.backend.BackendRule
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import app.billing.model.NavTarget
import app.share.AppPreferences
import app.share.SharedState
import googleauth.GoogleClientFactory
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.store.SharedPreferencesStore

/**
 * Google sign-in from the auth home's button to the stand-in's account/login-with-google. The test plays the
 * device's Play services: the FCM token it has issued and the sign-in screen's answer. Its own class (and JVM),
 * as FirebaseMessaging keeps its token store in a static that an earlier test's sign-in would have made.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(SharedPreferencesStore(app.getSharedPreferences("dalnefen_preferences", 0)))
    private val email = "ann${System.nanoTime()}@example.com"

    @After
    fun tearDown() {
        SharedState.currentUser = null
        preferences.setUserToken(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theGoogleDirectionOpensTheAccountPickerOnceAndNotAgainWhenItCloses() {
        val intent = Intent(app, AuthenticationActivity::class.java).putExtra("navGraphId", NavTarget.GOOGLE_LOGIN)
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup()
        val activity = controller.get()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker is matched by component against the sign-in intent from the app's own Google
        // client.
        assertEquals(GoogleClientFactory.create(activity).signInIntent.component, picker.intent.component)
        // The picker covers the screen; the user backs out of it and the screen starts again.
        controller.pause().stop()
        // A cancelled result with no data, as when the user backs out of the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        controller.restart().resume()
        idle()
        // Null means the restart did not start the picker a second time.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // The activity is destroyed to end the controller's lifecycle.
        controller.pause().stop().destroy()
    }

    @Test
    fun googleSignInFromAuthHomeSignsInAtTheServer() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        // The entry holds the token device-1 with this build's version code and the current time.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
            """{"token":"device-1","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""").commit()
        // Initializes only when no app exists, keeping one the application already set up.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)

        val intent = Intent(app, AuthenticationActivity::class.java).putExtra("navGraphId", NavTarget.NO_DIRECTION)
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<View>(R.id.button_sign_in_google)!!.performClick()
        idle()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // Play services answers with the chosen account and its id token.
        val claims = Base64.encodeToString("""{"email":"$email","given_name":"Ann","family_name":"Lee"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // The claims use URL-safe Base64 without padding or wrapping, as the parts of a JWT do.
        // The tokenId has three dot-separated parts with the claims in the middle, and the expiry
        // is an hour from now, in seconds.
        val account = GoogleSignInAccount.zaa("""{"id":"1","tokenId":"h.$claims.s","email":"$email","expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","grantedScopes":[],"obfuscatedIdentifier":"1"}""")
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the server's answer to finish the activity, idling every 10
        // ms.
        while (!activity.isFinishing && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(activity.isFinishing)
        assertEquals(email, preferences.getCurrentUser()!!.email)
        assertTrue(preferences.getUserToken()!!.isNotEmpty())
        // As it finishes after the sign-in, the activity starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
