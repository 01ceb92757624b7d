/*
 * Builds the video flow's view models and use cases by hand and runs them under Robolectric
 * against the backend rule. setUp registers a new account through raw Fuel calls and gives its
 * token to both the FuelService and the preferences. It also builds an in-memory Room database and
 * a LocalDataRepository over it. Helpers write random-byte clip files whose duration comes only
 * from metadata registered with the shadow MediaMetadataRetriever, collect each LiveData value
 * into a list, and wait in `await` while idling the main looper. `get` reads the server's state
 * back for the assertions.
 */
package ai.dalnefen.android.ui.video

import ai.dalnefen.android.R
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.repository.VideoRepository
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.gallery.videos.GalleryViewModel
import ai.dalnefen.android.ui.gallery.videos.VideosState
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData
import ai.dalnefen.android.ui.save.video.SaveVideoResultViewModel
import ai.dalnefen.android.ui.video.send.SendVideoViewModel
import ai.dalnefen.android.ui.video.start.VideoStartViewModel
import ai.dalnefen.backend.BackendRule
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import androidx.paging.PagingSource
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.billing.model.ItemStatus
import app.network.FuelService
import app.network.model.UploadFileRequestData
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.repository.VideoFeedRepository
import app.repository.VideosRepository
import app.save.video.SaveVideoUiEvent
import app.save.video.SaveVideoUiState
import app.share.AppPreferences
import app.video.mapper.ConvertedVideoViewDataMapper
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import app.video.mapper.StyleEntityMapper
import app.video.mapper.StyleUiMapper
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import library.LibraryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import prefs.store.SharedPreferencesStore
import usecase.ConvertVideoUseCase
import usecase.SaveVideoUseCase
import z1.SendVideoEvent
import z1.SendVideoViewState

/** The video flow's view models, built as AppComponent builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoViewModelsTest {
    companion object {
        /**
         * Static so JUnit treats it as a class rule; the backend runs once for the whole class.
         */
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    @get:Rule
    val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var fuel: FuelService
    private lateinit var prefs: AppPreferences
    private lateinit var db: DalnefenAiDatabase
    private lateinit var local: LocalDataRepository

    @Before
    fun setUp() {
        // Code that checks the external storage state sees it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Initialised with the test application before any view model is built.
        AnalyticsTracker.INSTANCE.initialize(context)
        // The same factory gives the Fuel client whose token setUp sets, and every repository in
        // these tests uses it.
        fuel = ProvideApiConfigFactory.provideApiConfig()
        prefs = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
        // A fresh database per test, closed in tearDown. allowMainThreadQueries lets Room run
        // queries from the test thread.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        local = LocalDataRepository(prefs, DalnefenAccountManager(context), db)
        // The random email gives each test a new account, so calls such as `get("videos")` start
        // from an empty list.
        val email = "v${Random.nextInt(1_000_000)}@example.com"
        val body = """{"first_name":"Vi","last_name":"Deo","email":"$email","password":"secret1","c_password":"secret1"}"""
        // get() throws if the request failed, and the token is read from the envelope's
        // data.token.
        val token = json(fuel.client.post("account/register").jsonBody(body).responseString().third.get())
            .getAsJsonObject("data")["token"].asString
        // The token is set on both: the repositories send it through fuel, and prefs holds it as
        // the signed-in state.
        fuel.setAccessToken(token)
        prefs.setUserToken(token)
    }

    @After
    fun tearDown() {
        prefs.setUserToken(null)
        db.close()
    }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject
    /**
     * Returns the envelope's "data" object, and throws if the request failed.
     */
    private fun get(path: String) = json(fuel.client.get(path).responseString().third.get()).getAsJsonObject("data")

    /**
     * The name gets a random part so several clips per test do not clash. The bytes are the same
     * for every clip because the seed is fixed at 7.
     */
    private fun clip(durationMs: Long) = tmp.newFile("clip${Random.nextInt()}.mp4").apply {
        writeBytes(Random(7).nextBytes(300_000))
        // Registers the duration for this file's URI, so a MediaMetadataRetriever reading that URI
        // reports durationMs.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(this)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
    }

    private fun <T> await(what: String, found: () -> T?): T {
        // Waits 15 seconds at most and returns the first non-null result. Otherwise it throws an
        // AssertionError naming what never appeared.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    private fun send(durationMs: Long, styleId: Int): Triple<java.io.File, SendVideoViewState, List<Int>> {
        val vm = SendVideoViewModel(ConvertVideoUseCase(VideosRepository(fuel), ConvertedVideoViewDataMapper()))
        val states = mutableListOf<SendVideoViewState>()
        val progress = mutableListOf<Int>()
        // observeForever keeps every emitted state and progress value, because only the last value
        // would be missed by a later read.
        vm.state.observeForever { states += it }
        vm.getUploadProgress().observeForever { progress += it }
        val clip = clip(durationMs)
        vm.dispatch(SendVideoEvent.OnSendClick(context, clip, styleId))
        // Takes the latest state that is neither Loading nor Idle, which is the outcome of the
        // send.
        val end = await("outcome") {
            states.lastOrNull { it !is SendVideoViewState.Loading && it !is SendVideoViewState.Idle }
        }
        return Triple(clip, end, progress)
    }

    /** A video of style 13 in the user's drafts: its draft JSON. */
    private fun draft(): JsonObject = runBlocking {
        val clip = clip(5_000)
        ConvertVideoUseCase(VideosRepository(fuel), ConvertedVideoViewDataMapper()).uploadVideo(UploadFileRequestData(clip, 13)) {}
        get("videos").getAsJsonArray("data").first().asJsonObject
    }

    private fun saveViewModel(): Pair<SaveVideoResultViewModel, MutableList<SaveVideoUiState>> {
        val useCase = SaveVideoUseCase(VideosRepository(fuel), ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local), local)
        val vm = SaveVideoResultViewModel(useCase)
        val states = mutableListOf<SaveVideoUiState>()
        vm.state.observeForever { states += it }
        return vm to states
    }

    private fun saveData(draft: JsonObject): SaveVideoResultData {
        // The option id comes from sources.option.option_id. The draft id fills both id fields,
        // and 13 is the upload's style.
        val optionId = draft.getAsJsonObject("sources").getAsJsonObject("option")["option_id"].asString
        return SaveVideoResultData(draft["id"].asInt, ItemStatus.SEEN, null, optionId, null, draft["id"].asInt, false, 13, null)
    }

    @Test
    fun aClipShorterThanTheMinimumIsRefusedBeforeAnyUpload() {
        // 1,000 ms is under the minimum. The server's empty video list shows that the refusal came
        // before any upload, and the clip file is kept.
        val (clip, end, _) = send(1_000, 13)
        assertEquals(R.string.video_is_less, (end as SendVideoViewState.OnError).errMessageResId)
        assertTrue(clip.exists())
        assertEquals(0, get("videos").getAsJsonArray("data").size())
    }

    @Test
    fun aFailedUploadShowsTheServersMessageAndKeepsTheClip() {
        // Style 999 does not exist, so the error text comes from the server's reply.
        val (clip, end, _) = send(5_000, 999)
        assertEquals("No style with id 999.", (end as SendVideoViewState.OnError).errorMessage)
        assertTrue(clip.exists())
    }

    @Test
    fun aVideoIsPostedToTheFeedAndThePostDeleted() {
        val data = saveData(draft())
        val (vm, states) = saveViewModel()
        vm.dispatch(SaveVideoUiEvent.OnShareFeedClicked(data))
        // The OnSaved state must carry the same data that was dispatched.
        assertEquals(data, await("post") { states.filterIsInstance<SaveVideoUiState.OnSaved>().firstOrNull() }.data)
        // single() also fails the test unless the account has exactly one post.
        val post = get("feeds/account").getAsJsonArray("items").single().asJsonObject["id"].asInt

        vm.dispatch(SaveVideoUiEvent.DeletePost(post, null, 13))
        // Waits until the latest state is Cleared, then checks on the server that the post is
        // gone.
        await("deletion") { states.lastOrNull() as? SaveVideoUiState.Cleared }
        assertEquals(0, get("feeds/account").getAsJsonArray("items").size())
    }

    @Test
    fun theVideoGalleryListsTheVideosOfItsLastPage() {
        val name = draft()["style_name"].asString
        val vm = GalleryViewModel(VideoRepository(fuel))
        val states = mutableListOf<VideosState>()
        vm.getVideosLiveData().observeForever { states += it }
        vm.refreshVideos(1)
        assertEquals(listOf(name), await("gallery") { states.filterIsInstance<VideosState.VideosLoaded>().firstOrNull() }.videos.map { it.name })
    }

    @Test
    fun theStartScreenShowsTheSampleVideoOfAStyleTheVideoFeedListed() = runBlocking {
        val styles = VideoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local))
        @Suppress("UNCHECKED_CAST")
        val feed = Class.forName(VideoFeedRepository::class.java.name + "\$PhotoFeedPagingSource").getDeclaredConstructor(VideoFeedRepository::class.java)
            .apply { isAccessible = true }.newInstance(styles) as PagingSource<Int, LibraryItem>
        // Loads one feed page before loadStyle, so the style comes from one that the feed listed.
        feed.load(PagingSource.LoadParams.Refresh(null, 10, false))
        val id = get("styles?type=1&page=1").getAsJsonArray("data").first().asJsonObject["id"].asInt

        val vm = VideoStartViewModel(styles, prefs)
        vm.loadStyle(id)
        val style = await("style") { vm.style.value }
        assertEquals(id, style.id)
        // The assertion message is the thumbnail URL itself, so a failure shows the value it got.
        assertTrue(style.insideThumbnailSrc, style.insideThumbnailSrc!!.endsWith("style-$id-inside.png"))
        assertTrue(vm.isLoggedIn)
    }
}
