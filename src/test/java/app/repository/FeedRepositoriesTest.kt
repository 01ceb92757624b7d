/*
 * Robolectric tests that drive the feed, photo style and profile repositories over real HTTP
 * against a backend stub started for each test, with an in-memory Room database and real shared
 * preferences. setUp starts the server, registers an account and gives its bearer token to the
 * FuelService that every repository shares, while raw Fuel calls add the header themselves. The
 * paging sources are inner classes of the repositories, so they are built by reflection and loaded
 * one page at a time. Tests that stop the server set the stub to null so that tearDown does not
 * stop it a second time.
 */
package app.repository

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendStub
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.Room
import app.billing.model.MediaType
import app.network.DataResult
import app.network.FuelService
import app.share.AppPreferences
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import app.video.mapper.StyleEntityMapper
import app.video.mapper.StyleUiMapper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
import feed.model.ForYouFeedDataItem
import kotlinx.coroutines.runBlocking
import library.LibraryItem
import mapper.FeedItemMapper
import mapper.LikeDislikeMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.store.SharedPreferencesStore
import profile.UserProfileModel
import usecase.ItemDetailUseCase
import usecase.PhotoFeedUseCase
import java.io.ByteArrayInputStream

/** The community feed, the photo style catalogue and the profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoriesTest {
    /**
     * Nullable rather than lateinit because tests stop the server themselves and clear this, and
     * tearDown's safe call depends on that.
     */
    private var stub: BackendStub? = null
    private lateinit var db: DalnefenAiDatabase
    private lateinit var prefs: AppPreferences
    private lateinit var local: LocalDataRepository
    private lateinit var fuel: FuelService
    private lateinit var profiles: ProfileRepository
    private lateinit var token: String

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        stub = BackendStub.start(Integer.getInteger("backend.port"))
        // Room rejects queries on the main thread by default, and the runBlocking test bodies run
        // repository queries on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        prefs = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
        local = LocalDataRepository(prefs, DalnefenAccountManager(context), db)
        fuel = di.ProvideApiConfigFactory.provideApiConfig()
        val body = """{"first_name":"Ann","last_name":"Lee","email":"ann@example.com","password":"secret","c_password":"secret"}"""
        // Registration uses plain Fuel with an absolute URL rather than the FuelService, and the
        // token is read from data.token in the response.
        token = json(Fuel.post(url("account/register")).jsonBody(body).responseString().third.get())
            .getAsJsonObject("data").get("token").asString
        // Only the FuelService gets the token here, so AppPreferences holds none and the app
        // counts as signed out until a test calls setUserToken.
        fuel.setAccessToken(token)
        profiles = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local)
    }

    @After
    fun tearDown() {
        stub?.stop()
        db.close()
        // Clears any token a test stored, so the next test does not start out signed in.
        prefs.setUserToken(null)
    }

    /**
     * baseUrl is joined to the path with no separator. The !! throws once a test has stopped and
     * cleared the stub.
     */
    private fun url(path: String) = stub!!.baseUrl() + path
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Uploads a three-byte PNG part, with the style id as a form parameter, and returns the new
     * photo's id from data.id. The header is set by hand because raw Fuel does not carry the
     * FuelService token.
     */
    private fun uploadPhoto(styleId: Int): Int = json(
        Fuel.upload(url("photos"), parameters = listOf("style_id" to styleId))
            .add(BlobDataPart(ByteArrayInputStream(byteArrayOf(1, 2, 3)), "file", "p.png", 3L, "image/png"))
            .header("Authorization", "Bearer $token").responseString().third.get()
    ).getAsJsonObject("data").get("id").asInt

    /**
     * Builds an inner paging source by class name. For example, FeedRepository and
     * FeedPagingSource give FeedRepository$FeedPagingSource, whose constructor takes the outer
     * instance. The cast is unchecked, so a wrong T only fails once items are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> pagingSource(repository: Any, name: String): PagingSource<Int, T> =
        Class.forName(repository.javaClass.name + "$" + name).getDeclaredConstructor(repository.javaClass)
            .apply { isAccessible = true }.newInstance(repository) as PagingSource<Int, T>

    /**
     * Asks for ten items with no placeholders. The cast throws if the load returns an Error or
     * Invalid result instead of a Page.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.page(key: Int?) =
        load(PagingSource.LoadParams.Refresh(key, 10, false)) as PagingSource.LoadResult.Page<Int, T>

    private fun photoStyles() = PhotoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), profiles)

    @Test
    fun sharedPostsArePagedWithAdsAndLikesToggle() = runBlocking {
        val photoUseCase = PhotoFeedUseCase(photoStyles(), local)
        // Not signed in on this device: nothing is posted.
        assertTrue(photoUseCase.shareToMyFeed(uploadPhoto(1), 1).isLoggedOut)
        // With the token stored the use case sees a signed-in user. Twelve uploads fill more than
        // one page of ten.
        prefs.setUserToken(token)
        val media = (1..12).map { uploadPhoto(1) }
        media.forEach { assertNull(photoUseCase.shareToMyFeed(it, 1).errorMessage) }

        val feed = FeedRepository(fuel, FeedItemMapper(), local, profiles)
        val source = pagingSource<ForYouFeedDataItem>(feed, "FeedPagingSource")
        val first = source.page(null)
        // Ten posts, newest first, with ad rows at 4 and 9 for a user who is not premium.
        assertEquals(listOf(4, 9), first.data.indices.filter { first.data[it].type == MediaType.AD })
        val firstPosts = first.data.filter { it.type != MediaType.AD }
        assertEquals(10, firstPosts.size)
        // A null key loads page 1, so the next key is 2.
        assertEquals(2, first.nextKey)
        val second = source.page(first.nextKey)
        val secondPosts = second.data.filter { it.type != MediaType.AD }
        // The second page holds the two remaining posts, followed by a single ad row at index 2.
        assertEquals(listOf(2), second.data.indices.filter { second.data[it].type == MediaType.AD })
        // Twelve distinct ids show that no post repeats across the two pages.
        assertEquals(12, (firstPosts + secondPosts).map { it.itemId }.toSet().size)
        assertEquals("Ann Lee", firstPosts[0].userName)
        // Page 3 is past all twelve posts, so its null nextKey ends the list.
        assertNull(source.page(3).nextKey)

        val post = firstPosts[0]
        val likes = ItemDetailUseCase(feed)
        val mapper = LikeDislikeMapper()
        // getItemDetail acts as the like toggle: the first call likes the post and the second
        // unlikes it, and each returns the updated count.
        val liked = mapper.map((likes.getItemDetail(post.itemId) as DataResult.DataResultSuccess).data.data!!)
        assertTrue(liked.isLiked)
        assertEquals(post.likesCount + 1, liked.likesCount)
        // A fresh reload from the server shows the like, so it was stored on the server and not
        // only in the returned object.
        assertTrue(source.page(null).data.first { it.itemId == post.itemId }.isUserLiked)
        val unliked = mapper.map((likes.getItemDetail(post.itemId) as DataResult.DataResultSuccess).data.data!!)
        assertFalse(unliked.isLiked)
        assertEquals(post.likesCount, unliked.likesCount)

        // A refresh while the second page is in view reloads that page.
        assertEquals(2, source.getRefreshKey(PagingState(listOf(first, second), first.data.size + 1, PagingConfig(10), 0)))
        // With the server gone, the page is an error the list can retry, not the end of the list.
        stub!!.stop()
        stub = null
        // Calls load directly because page's cast would throw on an Error result.
        assertTrue(source.load(PagingSource.LoadParams.Refresh(null, 10, false)) is PagingSource.LoadResult.Error)
    }

    @Test
    fun photoStylesAreCachedAndServedOfflineAndPremiumUsersGetNoAds() = runBlocking {
        val repository = photoStyles()
        val source = pagingSource<LibraryItem>(repository, "PhotoFeedPagingSource")
        val online = source.page(null).data
        // Styles get ad rows at positions 4 and 9, the same as the feed.
        assertEquals(listOf(4, 9), online.indices.filter { online[it].isAd })
        val styles = online.filter { !it.isAd }
        assertEquals("Oil Painting", styles[0].name)
        assertTrue(styles.none { it.isPro })
        // isPremium comes from the style itself. isPro stays false for every style while the
        // profile has no subscription.
        assertEquals(listOf(3, 6, 9), styles.filter { it.isPremium }.map { it.id })
        // Loading a page also writes the styles to the local database, in the same order.
        assertEquals(styles.map { it.id }, local.getItems().map { it.styleId })

        // The user subscribes, as the billing repository does, and the profile is fetched again.
        Fuel.post(url("subscriptions")).header("Authorization", "Bearer $token")
            .jsonBody("""{"token":"purchase-1","product_id":"pro_monthly","plan_type":1}""").responseString().third.get()
        // Fetching the profile again stores the subscribed state, which the paging source then
        // reads to drop the ads and mark every style as pro.
        profiles.getProfile()
        val premium = source.page(null).data
        assertTrue(premium.none { it.isAd })
        assertTrue(premium.all { it.isPro })

        stub!!.stop()
        stub = null
        // Offline, the page is built from the cached styles: the same names in the same order, and
        // no ad rows because the user is now premium.
        assertEquals(styles.map { it.name }, source.page(null).data.map { it.name })
    }

    @Test
    fun profileFromTheServerIsSavedAndReadBackLocally() = runBlocking {
        // Nothing has been fetched yet, so the local store has no profile and returns a failure.
        assertTrue(profiles.getLocalProfile() is DataResult.DataResultFailure)
        val fetched = (profiles.getProfile() as DataResult.DataResultSuccess<UserProfileModel>).data
        assertEquals("Ann Lee", fetched.nickName)
        assertEquals("ann@example.com", fetched.email)
        assertFalse(fetched.isPro)
        // The profile read back locally equals the fetched one, and the stored row's userId
        // matches its id.
        assertEquals(fetched, (profiles.getLocalProfile() as DataResult.DataResultSuccess<UserProfileModel>).data)
        assertEquals(fetched.id, local.getProfile()!!.userId)
    }
}
