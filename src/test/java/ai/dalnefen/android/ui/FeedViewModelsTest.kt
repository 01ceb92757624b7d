/*
 * Builds ForYouViewModel, PhotoFeedViewModel and ReportViewModel by hand from real repositories,
 * mappers and use cases. They all share one Fuel client and an in-memory database, and a
 * BackendRule is applied around each test. Setup registers a fresh user over HTTP, puts the token
 * on the client and saves it in preferences. Helpers post to the backend, poll the main looper
 * until a value appears, and turn a paging flow into the list a screen would show. The tests cover
 * ad rows and gated posts for free and premium users, liking, unliking and a failed like, and
 * filing a report.
 */
package ai.dalnefen.android.ui

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.dialogs.report.ReportViewModel
import ai.dalnefen.android.ui.foryou.feed.ForYouViewModel
import ai.dalnefen.android.ui.photo.feed.PhotoFeedViewModel
import ai.dalnefen.backend.BackendRule
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.billing.model.MediaType
import app.report.ReportType
import app.repository.FeedRepository
import app.repository.LocalDataRepository
import app.repository.PhotoFeedRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.share.AppPreferences
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import app.video.mapper.StyleEntityMapper
import app.video.mapper.StyleUiMapper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import di.ProvideAppSettingsFactory
import foryou.FeedAction
import foryou.FeedResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.FeedItemMapper
import mapper.LikeDislikeMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.store.SharedPreferencesStore
import report.ReportEvent
import report.ReportResult
import usecase.ItemDetailUseCase
import usecase.ItemsUseCase
import usecase.PhotoFeedUseCase

/** The feed screens' view models, built as AppComponent builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelsTest {
    @get:Rule
    val backend = BackendRule()

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private val fuel = ProvideApiConfigFactory.provideApiConfig()
    private lateinit var db: DalnefenAiDatabase
    private lateinit var local: LocalDataRepository
    private lateinit var token: String

    @Before
    fun setUp() {
        AnalyticsTracker.INSTANCE.initialize(context)
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        local = LocalDataRepository(prefs, DalnefenAccountManager(context), db)
        // Registers before the client has a token. The token is then set on the client for API
        // calls and saved in preferences, which tearDown clears.
        token = register("Ann")
        fuel.setAccessToken(token)
        prefs.setUserToken(token)
    }

    @After
    fun tearDown() {
        db.close()
        prefs.setUserToken(null)
    }

    /**
     * Registration calls Fuel directly rather than through the app's client, so it needs the full
     * base URL.
     */
    private fun url(path: String) = ai.dalnefen.android.BuildConfig.BASE_URL + path
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject
    private fun profiles() = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local)
    private fun feed() = FeedRepository(fuel, FeedItemMapper(), local, profiles())

    private fun forYou() = ForYouViewModel(ItemsUseCase(feed()), ItemDetailUseCase(feed()), LikeDislikeMapper(), prefs)

    private fun photoFeed() = PhotoFeedViewModel(
        PhotoFeedUseCase(PhotoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), profiles()), local), local, profiles()
    )

    private fun register(name: String): String {
        // nanoTime makes each email unique, so the same first name can register again and again,
        // as Ann does before every test.
        val body = """{"first_name":"$name","last_name":"Lee","email":"$name${System.nanoTime()}@example.com","password":"secret","c_password":"secret"}"""
        // The third element of responseString is the result. get() throws if the request failed,
        // so a failed registration fails setup.
        return json(Fuel.post(url("account/register")).jsonBody(body).responseString().third.get())
            .getAsJsonObject("data").get("token").asString
    }

    /**
     * Posts default to the signed-in user.
     */
    private fun post(styleId: Int, user: String = token) = backend.post(styleId, user)

    /**
     * Idles the main looper and polls up to 1000 times, 10 ms apart (about 10 s in all), returning
     * the first non-null reading.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }

    /** What a list shows of a paging flow once its first page has come in. */
    private fun <T : Any> shown(flow: Flow<PagingData<T>>): List<T> {
        // Equality serves for both identity and contents. That is enough here, since only the
        // final snapshot is read.
        val same = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
        val none = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }
        // Both dispatchers are Main, so the looper idling inside await drives the whole load and
        // diff.
        val differ = AsyncPagingDataDiffer(same, none, Dispatchers.Main, Dispatchers.Main)
        // collectLatest drops an older PagingData when a newer one arrives. The job is cancelled
        // once items show, which stops the collection.
        val job = MainScope().launch { flow.collectLatest { differ.submitData(it) } }
        // An empty snapshot counts as nothing arrived, so a feed that stays empty fails when await
        // times out.
        val items = await { differ.snapshot().items.takeIf { it.isNotEmpty() } }
        job.cancel()
        return items
    }

    @Test
    fun feedHasAdRowsAndGatedStylesOnlyWithoutPremium() {
        // Bob has premium and posts in a premium style (3); Ann, who has none, sees his post gated.
        val bob = register("Bob")
        // Bob gets premium before he posts.
        backend.subscribe(bob)
        post(3, bob)
        (1..4).forEach { post(1) }
        val free = shown(forYou().feed)
        // Of the rows shown to Ann, exactly one is an ad, at index 4.
        assertEquals(listOf(4), free.indices.filter { free[it].type == MediaType.AD })
        // The last real row is Bob's, the only style-3 post and the first one made, so the feed
        // lists newer posts first.
        val premiumStylePost = free.last { it.type != MediaType.AD }
        assertEquals(3, premiumStylePost.styleId)
        // isVisible false marks a premium-style post as hidden from a user without premium.
        assertFalse(premiumStylePost.isVisible)
        assertFalse(runBlocking { photoFeed().isProUser() })

        // Ann subscribes, and her profile is fetched again before new view models are built. Those
        // models then read her as premium.
        backend.subscribe(token)
        runBlocking { profiles().getProfile() }
        val premium = shown(forYou().feed)
        assertTrue(premium.none { it.type == MediaType.AD })
        // The same post, found by itemId, is now visible.
        assertTrue(premium.first { it.itemId == premiumStylePost.itemId }.isVisible)
        assertTrue(runBlocking { photoFeed().isProUser() })
    }

    @Test
    fun likeTogglesTheCountAndAFailedLikeNamesItsPost() {
        post(1)
        val viewModel = forYou()
        // This one view model serves the whole test, so its state holds each successive result.
        val item = shown(viewModel.feed).first { it.type != MediaType.AD }
        viewModel.dispatch(FeedAction.LikeDislikeAction(item))
        // item is the snapshot from before the like, so its count is the baseline for both checks.
        val liked = await { (viewModel.state.value as? FeedResult.LikeDislikeResult)?.data }
        assertEquals(item.itemId, liked.id)
        assertTrue(liked.isLiked)
        assertEquals(item.likesCount + 1, liked.likesCount)
        viewModel.dispatch(FeedAction.LikeDislikeAction(item))
        // Dispatching the same unchanged item again toggles the like back. The takeIf skips the
        // liked result still sitting in state.
        val unliked = await { (viewModel.state.value as? FeedResult.LikeDislikeResult)?.data?.takeIf { !it.isLiked } }
        assertEquals(item.likesCount, unliked.likesCount)

        // Without a token the like request fails.
        fuel.setAccessToken(null)
        viewModel.dispatch(FeedAction.LikeDislikeAction(item))
        val failed = await { viewModel.state.value as? FeedResult.OnLikeDislikeError }
        // Rebuilding the error with failed's own text means only the post id is really compared.
        assertEquals(FeedResult.OnLikeDislikeError(failed.errText, item.itemId), failed)
    }

    @Test
    fun reportReasonsComeFromSettingsAndAReportNeedsOne() {
        post(1)
        val postId = shown(forYou().feed).first { it.type != MediaType.AD }.itemId
        val viewModel = ReportViewModel(SettingsRepository(fuel, ProvideAppSettingsFactory.provideAppSettings()))
        // Dispatching Dismiss is what brings the reason list into state here.
        viewModel.dispatch(ReportEvent.Dismiss.INSTANCE)
        val reasons = await { (viewModel.state.value as? ReportResult.Items)?.data }
        assertTrue(reasons.isNotEmpty())

        // A description of a single space is rejected with a non-empty error.
        viewModel.dispatch(ReportEvent.ItemClicked(reasons[0].copy(description = " ", refId = postId, type = ReportType.TYPE_FEED)))
        assertTrue(await { viewModel.state.value as? ReportResult.Error }.error!!.isNotEmpty())
        // The same reason with its own description, aimed at the post, is accepted.
        viewModel.dispatch(ReportEvent.ItemClicked(reasons[0].copy(refId = postId, type = ReportType.TYPE_FEED)))
        assertEquals("Thank you, your report has been received.", await { viewModel.state.value as? ReportResult.Success }.message)
    }
}
