/*
 * Builds the profile home, my posts, profile edit and contact-us view models directly from their
 * repositories and use cases. Each test runs against a fresh in-memory database and a user
 * registered with BackendRule in setUp, whose token is given to both FuelService and the
 * preferences. LiveData emissions are recorded through observeForever, and waiting is done by
 * awaitUntil. It pumps the main looper, where viewModelScope work runs, while the backend answers
 * on its own threads. Test data is created either over HTTP with Fuel or through PhotoFeedUseCase.
 * tearDown clears the token from both places, resets SharedState.currentUser and closes the
 * database.
 */
package ai.dalnefen.android.ui.profile

import ai.dalnefen.android.R
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.model.profile.MyPostModel
import ai.dalnefen.android.ui.profile.edit.ProfileEditViewModel
import ai.dalnefen.android.ui.profile.home.ProfileViewModel
import ai.dalnefen.android.ui.profile.myposts.MyPostsViewModel
import ai.dalnefen.android.ui.settings.sections.contact.ContactUsViewModel
import ai.dalnefen.backend.BackendRule
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.media.model.DeleteMediaItem
import app.billing.model.MediaStyle
import app.network.FuelService
import app.repository.AuthenticationRepository
import app.repository.LocalDataRepository
import app.repository.PhotoFeedRepository
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.share.SharedState
import app.store.LocalDataStore
import app.video.mapper.DraftMapper
import app.video.mapper.ProfileMapper
import app.video.mapper.StyleEntityMapper
import app.video.mapper.StyleUiMapper
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
import core.DataState
import di.ProvideApiConfigFactory
import di.ProvideHelperFactory
import googleauth.GoogleClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.store.SharedPreferencesStore
import profile.ProfileIntent
import profileedit.mvi.ProfileEditIntent
import profileedit.mvi.ProfileEditState
import profilehome.ListState
import usecase.EditProfileUseCase
import usecase.PhotoFeedUseCase
import java.io.ByteArrayInputStream

/** The profile, my posts, drafts, profile edit and contact-us view models, built as AppComponent builds them. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelsTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    private val accountManager = DalnefenAccountManager(context)
    private lateinit var db: DalnefenAiDatabase
    private lateinit var local: LocalDataRepository
    private lateinit var fuel: FuelService
    private lateinit var token: String
    private lateinit var email: String

    @Before
    fun setUp() {
        // Initialised before any view model is built, as the view models are constructed here
        // without the app's own startup.
        AnalyticsTracker.INSTANCE.initialize(context)
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        local = LocalDataRepository(prefs, accountManager, db)
        fuel = ProvideApiConfigFactory.provideApiConfig()
        email = "ann${System.nanoTime()}@example.com"
        // Every test gets a new user with a unique email, so data from one test never shows in
        // another.
        token = backend.register(email)
        fuel.setAccessToken(token)
        prefs.setUserToken(token)
    }

    @After
    fun tearDown() {
        prefs.setUserToken(null)
        fuel.setAccessToken(null)
        SharedState.currentUser = null
        db.close()
    }

    private fun url(path: String) = "http://127.0.0.1:" + Integer.getInteger("backend.port") + "/" + path
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject
    /**
     * Builds a fresh repository each call; all of them share the same client and local repository,
     * so they see the same session and stored profile.
     */
    private fun profiles() = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local)

    /**
     * Returns data.id from the upload reply; the three bytes only fill the file part.
     */
    private fun upload(path: String, styleId: Int): Int = json(
        Fuel.upload(url(path), parameters = listOf("style_id" to styleId))
            .add(BlobDataPart(ByteArrayInputStream(byteArrayOf(1, 2, 3)), "file", "f.bin", 3L, "application/octet-stream"))
            .header("Authorization", "Bearer $token").responseString().third.get()
    ).getAsJsonObject("data").get("id").asInt

    /** Runs the main looper (view-model scope) until the check holds, while the backend answers on its threads. */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * LiveData hands an observer its current value on registration, so a value set before this
     * call is recorded as the first entry.
     */
    private fun <T> LiveData<T>.recorded(): MutableList<T?> = mutableListOf<T?>().also { list -> observeForever { list.add(it) } }

    @Test
    fun profileHomeShowsTheAccountFromTheServerAndThenFromTheDevice() {
        val states = ProfileViewModel(profiles()).apply { dispatch(ProfileIntent.NoIntent.INSTANCE) }.state.recorded()
        awaitUntil { states.any { it is ListState.Loading } }
        // The Loading state carries the profile, and its nickname joins the first and last names
        // given at registration.
        assertEquals("Ann Lee", (states.last() as ListState.Loading).profile.nickName)
        // The server's profile is kept on the device: a second screen shows it from there too.
        awaitUntil { runBlocking { local.getProfile() } != null }
        val again = ProfileViewModel(profiles()).apply { dispatch(ProfileIntent.NoIntent.INSTANCE) }.state.recorded()
        awaitUntil { again.size >= 2 }
        // Every state recorded, at least two of them, must be Loading with this user's email.
        assertTrue(again.all { it is ListState.Loading && it.profile.email == email })
    }

    @Test
    fun myPostsArePagedAndADeletedPostLeavesTheList() {
        val share = PhotoFeedUseCase(PhotoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), profiles()), local)
        val photos = (1..2).map { upload("photos", 1) }
        // Both photos are shared through the same use case the app uses for share to feed.
        photos.forEach { runBlocking { share.shareToMyFeed(it, 1) } }

        val viewModel = MyPostsViewModel(profiles())
        // The item callbacks let the differ match posts by id. The list callbacks do nothing,
        // because only itemCount and snapshot are read. Both dispatchers are Main, so diffing runs
        // on the looper awaitUntil pumps.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<MyPostModel>() {
            override fun areItemsTheSame(a: MyPostModel, b: MyPostModel) = a.id == b.id
            override fun areContentsTheSame(a: MyPostModel, b: MyPostModel) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        // collectLatest drops a page stream when a newer one arrives and submits the latest to the
        // differ.
        viewModel.viewModelScope.launch { viewModel.getMyPosts().collectLatest { differ.submitData(it) } }
        awaitUntil { differ.itemCount == 2 }
        // The same (cached) flow is handed out again while the screen lives.
        assertTrue(viewModel.getMyPosts() === viewModel.getMyPosts())
        val newest = differ.snapshot().items.first()
        // Posts are listed newest first, so the head is the photo uploaded last.
        assertEquals(photos.last(), newest.mediaId)

        // The deletion goes through the repository directly, not through the view model.
        val deleted = runBlocking { profiles().deleteMedia(DeleteMediaItem(MediaStyle.PHOTO_STYLE, newest.mediaId, "", newest.id)) }
        assertTrue(deleted is app.network.DataResult.DataResultSuccess)
        // refresh reloads the pages from the server, where the deleted post is gone, leaving only
        // the first photo.
        differ.refresh()
        awaitUntil { differ.itemCount == 1 }
        assertEquals(photos.first(), differ.snapshot().items.single().mediaId)
    }

    private fun profileEdit(): ProfileEditViewModel {
        val auth = AuthenticationRepository(local, GoogleClientFactory.create(context), fuel, accountManager)
        return ProfileEditViewModel(EditProfileUseCase(auth), accountManager, profiles())
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServer() {
        val viewModel = profileEdit()
        val states = viewModel.state.recorded()
        // One LoadIntent yields exactly one state, Loading.
        viewModel.dispatch(ProfileEditIntent.LoadIntent.INSTANCE)
        awaitUntil { states.isNotEmpty() }
        assertEquals(ProfileEditState.Loading.INSTANCE, states.single())
        val login = Fuel.post(url("account/login")).jsonBody("""{"email":"$email","password":"secret1"}""").responseString()
        // Logging in with the registered credentials now gets status 422, which the test takes to
        // mean the account is gone from the server.
        assertEquals(422, login.second.statusCode)
        // Without an account there is nothing to delete: the error reaches the screen.
        viewModel.dispatch(ProfileEditIntent.LoadIntent.INSTANCE)
        awaitUntil { states.size == 2 }
        // A second LoadIntent, with the account already gone, must end in DeleteProfileError as
        // the second recorded state.
        assertTrue(states.last() is ProfileEditState.DeleteProfileError)
    }

    @Test
    fun contactFormIsPrefilledSentAndRefusedWithAnEmptyMessage() {
        // The form is prefilled from SharedState.currentUser, so the user is placed there before
        // the view model is built.
        SharedState.currentUser = LocalDataStore("Ann Lee", email, token, null, 1)
        val viewModel = ContactUsViewModel(ProvideHelperFactory.provideHelper(prefs, fuel))
        val button = viewModel.buttonEnable.recorded()
        val states = viewModel.getDataState().recorded()
        awaitUntil { viewModel.emailInputLiveData.value == email }
        assertEquals("Ann Lee", viewModel.nameInputLiveData.value)
        assertEquals(false, button.last())
        // A message of spaces only keeps the button disabled.
        viewModel.messageInputLiveData.value = "   "
        assertEquals(false, button.last())
        // The server refuses an empty message too.
        viewModel.submit()
        awaitUntil { states.lastOrNull() is DataState.Error }
        assertEquals(DataState.Error(R.string.something_went_wrong_please_try_again), states.last())

        viewModel.messageInputLiveData.value = "The video stops at 3 seconds"
        // Any message with real text enables the button, and sending it succeeds with the
        // sent-message text.
        assertEquals(true, button.last())
        viewModel.submit()
        awaitUntil { states.lastOrNull() is DataState.Success }
        assertEquals(R.string.message_sent_successfully, (states.last() as DataState.Success).infoMessageRes)
    }
}
