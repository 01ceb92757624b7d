package ai.dalnefen.android.ui.video

import ai.dalnefen.android.R
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import androidx.navigation.Navigation
import androidx.paging.PagingSource
import app.network.FuelService
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.repository.VideoFeedRepository
import app.share.AppPreferences
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import app.video.mapper.StyleEntityMapper
import app.video.mapper.StyleUiMapper
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import di.ProvideDatabaseFactory
import di.ProvideSharedPreferencesFactory
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import library.LibraryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.store.SharedPreferencesStore
import videofeed.ui.VideoFeedFragmentDirections

/** The video flow as its users go through it: VideoActivity started as the video feed starts it. */
@RunWith(RobolectricTestRunner::class)
class VideoFlowTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var fuel: FuelService
    private lateinit var prefs: AppPreferences
    private lateinit var db: DalnefenAiDatabase

    @Before
    fun setUp() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        fuel = ProvideApiConfigFactory.provideApiConfig()
        prefs = AppPreferences(SharedPreferencesStore(ProvideSharedPreferencesFactory.provideSharedPreferences(app)))
        db = ProvideDatabaseFactory.provideDatabase(app)
    }

    @After
    fun tearDown() = db.close()

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    private fun signIn() {
        val email = "f${Random.nextInt(1_000_000)}@example.com"
        val body = """{"first_name":"Vi","last_name":"Deo","email":"$email","password":"secret1","c_password":"secret1"}"""
        val token = json(fuel.client.post("account/register").jsonBody(body).responseString().third.get())
            .getAsJsonObject("data")["token"].asString
        fuel.setAccessToken(token)
        prefs.setUserToken(token)
    }

    /** The video feed lists its first page (storing the styles) and the user taps the first style. */
    private fun openFirstListedStyle(): VideoActivity = runBlocking {
        val local = LocalDataRepository(prefs, DalnefenAccountManager(app), db)
        val styles = VideoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local))
        @Suppress("UNCHECKED_CAST")
        val feed = Class.forName(VideoFeedRepository::class.java.name + "\$PhotoFeedPagingSource").getDeclaredConstructor(VideoFeedRepository::class.java)
            .apply { isAccessible = true }.newInstance(styles) as PagingSource<Int, LibraryItem>
        val first = (feed.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data.first { !it.isAd }
        val intent = Intent(app, VideoActivity::class.java)
            .putExtras(VideoFeedFragmentDirections.Companion(null).actionToVideoActivity(first.id).arguments)
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        idle(activity)
        activity
    }

    private fun idle(activity: VideoActivity) {
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun destination(activity: VideoActivity) =
        Navigation.findNavController(activity, R.id.video_nav_host).currentDestination?.id

    @Test
    fun aSignedInUserOpensAStyleAndTryThisStyleOpensTheCamera() {
        signIn()
        val activity = openFirstListedStyle()
        assertEquals(R.id.videoStartFragment, destination(activity))
        activity.findViewById<Button>(R.id.buttonTryThisStyle)!!.performClick()
        idle(activity)
        assertEquals(R.id.videoCameraFragment, destination(activity))
    }

}
