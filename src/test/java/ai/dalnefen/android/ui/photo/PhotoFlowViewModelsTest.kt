/*
 * Builds the photo flow's view models by hand from real repositories, an in-memory Room database
 * and the Fuel client from the DI factory, and checks the states they emit against the backend
 * that BackendRule runs. Each view model's state LiveData is recorded into a list by an observer,
 * an intent or event is dispatched, and the list is polled while the main looper runs until the
 * expected state appears. The Fuel access token and the stored user token are set apart: the first
 * signs the test's own HTTP calls, while the feed test shows that posting follows the second,
 * which tearDown clears.
 */
package ai.dalnefen.android.ui.photo

import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.model.photo.SavePhotoResultData
import ai.dalnefen.android.ui.photo.gallery.GalleryIntent
import ai.dalnefen.android.ui.photo.gallery.GalleryViewModel
import ai.dalnefen.android.ui.photo.send.PhotoSendViewModel
import ai.dalnefen.android.ui.save.photo.SavePhotoViewModel
import ai.dalnefen.backend.BackendRule
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Room
import app.billing.model.ItemStatus
import app.billing.model.MediaStyle
import app.billing.model.PickerSource
import app.photo.gallery.PhotoGalleryEvent
import app.repository.ImagesRepository
import app.repository.LocalDataRepository
import app.repository.PhotoConvertRepository
import app.repository.PhotoFeedRepository
import app.repository.ProfileRepository
import app.share.AppPreferences
import app.video.mapper.ConvertedPhotoMapper
import app.video.mapper.DraftMapper
import app.video.mapper.ImageMapper
import app.video.mapper.ProfileMapper
import app.video.mapper.StyleEntityMapper
import app.video.mapper.StyleUiMapper
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import di.ProvideAuthRepositoryFactory
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import mediastore.FolderImagesProvider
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import photosend.PhotoSendIntent
import photosend.PhotoSendState
import prefs.store.SharedPreferencesStore
import savephoto.SavePhotoEvent
import savephoto.SavePhotoState
import usecase.ConvertPhotoUseCase
import usecase.ImagesUseCase
import usecase.PhotoFeedUseCase

/** The photo flow's view models, built as AppComponent builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoFlowViewModelsTest {
    /**
     * One backend serves every test in the class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    @get:Rule
    val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Preferences backed by the application's prefs file; a user token written in a test is
     * cleared in tearDown.
     */
    private val prefs = AppPreferences(SharedPreferencesStore(context.getSharedPreferences("prefs", 0)))
    /**
     * The Fuel configuration from the DI factory; setUp clears its access token, so each test
     * starts its HTTP calls unauthenticated.
     */
    private val fuel = ProvideApiConfigFactory.provideApiConfig()
    private lateinit var db: DalnefenAiDatabase
    private lateinit var local: LocalDataRepository
    private lateinit var profiles: ProfileRepository

    @Before
    fun setUp() {
        // A new in-memory database for each test; Room otherwise rejects queries made on the main
        // thread, which the repositories may run on here.
        db = Room.inMemoryDatabaseBuilder(context, DalnefenAiDatabase::class.java).allowMainThreadQueries().build()
        local = LocalDataRepository(prefs, DalnefenAccountManager(context), db)
        // No token until a test sets one, so requests start out anonymous.
        fuel.setAccessToken(null)
        // One ProfileRepository shared by the styles repositories and the save view model.
        profiles = ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local)
    }

    @After
    fun tearDown() {
        // Clears the stored token, so a signed-in state does not reach the next test.
        prefs.setUserToken(null)
        db.close()
    }

    /**
     * Every call builds a new repository, but all of them share local and profiles, so what one
     * caches in the database another reads.
     */
    private fun styles() = PhotoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), profiles)

    /**
     * The observer has no lifecycle owner, so it receives every value the LiveData delivers, nulls
     * included, for as long as the test runs.
     */
    private fun <T> LiveData<T>.record(): MutableList<T?> = mutableListOf<T?>().also { list -> observeForever { list += it } }

    /** Runs the main looper until [done] holds: the view models post their results from coroutines. */
    private fun <T> MutableList<T?>.awaitUntil(done: (List<T?>) -> Boolean): List<T?> {
        // A 10 s budget, with 10 ms pauses between rounds of the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(this) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // On timeout the message lists every state recorded so far.
        assertTrue("states: $this", done(this))
        // Returns the same list, so callers can chain last() on it.
        return this
    }

    /**
     * Like the JPEG writer in the flow test, but it also sets the last-modified time so the store
     * can order files; the smaller value is the older file.
     */
    private fun picture(file: File, rgb: Int, modified: Long) = file.apply {
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, rgb) }, "jpg", this)
        setLastModified(modified)
    }

    /**
     * Registers a fresh account, whose address is made unique with nanoTime, and returns the token
     * from data.token in the JSON answer.
     */
    private fun register(): String {
        val body = """{"first_name":"Pia","last_name":"Photo","email":"pia${System.nanoTime()}@example.com","password":"secret1","c_password":"secret1"}"""
        // third is Fuel's Result, and get() throws if the request failed.
        val answer = fuel.client.post("account/register").jsonBody(body).responseString().third.get()
        return JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["token"].asString
    }

    @Test
    fun galleryListsThePictureStoresImagesNewestFirstAfterTheCameraAndGalleryButtons() {
        val store = tmp.newFolder("store")
        // The older picture, in Camera.
        val old = picture(store.resolve("Camera/old.jpg"), 0xff0000, 1_600_000_000_000)
        // The newer picture, in Download, in another folder to show that folders do not affect the
        // order.
        val new = picture(store.resolve("Download/new.jpg"), 0x00ff00, 1_700_000_000_000)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, FolderImagesProvider(store))
        // The style catalogue's first page, browsed on the home tab, is what caches the styles.
        val catalogue = styles()
        // The paging source is a private inner class, reached by reflection: its constructor takes
        // the repository, and isAccessible lets the test call it.
        val source = Class.forName(PhotoFeedRepository::class.java.name + "\$PhotoFeedPagingSource")
            .getDeclaredConstructor(PhotoFeedRepository::class.java).apply { isAccessible = true }
            .newInstance(catalogue) as PagingSource<Int, *>
        // A Refresh with no key and a load size of 10 asks for the first page; runBlocking waits
        // for the suspend call before the view model is built.
        runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) }

        // The gallery gets its own styles() repository, which reads the same database the
        // catalogue just filled.
        val viewModel = GalleryViewModel(
            ImagesUseCase(ImagesRepository(ProvideAuthRepositoryFactory.provideAuthRepository()), ImageMapper()), styles()
        )
        // Recording starts before dispatching, so no state is missed.
        val states = viewModel.state.record()
        viewModel.dispatch(GalleryIntent.GetGalleryImages(context))
        viewModel.dispatch(GalleryIntent.GetImageStyle(1))
        // The pictures are read off the main thread, so the style may come back before them.
        states.awaitUntil { it.any { state -> state is PhotoGalleryEvent.OnStyleResult } && it.count { state -> state is PhotoGalleryEvent.OnData } == 2 }

        // The last OnData holds the complete list.
        val images = states.filterIsInstance<PhotoGalleryEvent.OnData>().last().deviceGalleryImages
        // The two button tiles come first, then one IMAGE entry for each picture in the store.
        assertEquals(listOf(PickerSource.CAMERA_BUTTON, PickerSource.GALLERY_BUTTON, PickerSource.IMAGE, PickerSource.IMAGE), images.map { it.type })
        // Newest first by modified time, so the new picture comes before the old one; imageUrl
        // holds the file path.
        assertEquals(listOf(new.path, old.path), images.drop(2).map { it.imageUrl })
        // Style 1's name comes from the cached catalogue.
        assertEquals("Oil Painting", states.filterIsInstance<PhotoGalleryEvent.OnStyleResult>().single().styleEntity.name)
    }

    /**
     * Converts file with styleId through a new PhotoSendViewModel and returns the final Success or
     * OnError state; callers cast it when they expect Success.
     */
    private fun send(file: File, styleId: Int): PhotoSendState? {
        val viewModel = PhotoSendViewModel(ConvertPhotoUseCase(PhotoConvertRepository(fuel), ConvertedPhotoMapper()))
        val states = viewModel.state.record()
        viewModel.dispatch(PhotoSendIntent.Convert(file, styleId))
        return states.awaitUntil { it.lastOrNull() is PhotoSendState.Success || it.lastOrNull() is PhotoSendState.OnError }.last()
    }

    @Test
    fun aSavedResultIsPostedToTheFeedOnlyForASignedInUserAndItsPostCanBeDeleted() {
        val token = register()
        // Only the Fuel client gets the token here, so the device's stored token is still empty.
        fuel.setAccessToken(token)
        val photo = picture(tmp.root.resolve("selfie.jpg"), 0x0000ff, 1_700_000_000_000)
        // single() requires the conversion to return exactly one option.
        val option = (send(photo, 1) as PhotoSendState.Success).data.single()
        // A result built from that one option for style 1, marked SUCCESS, with the remaining
        // arguments as given.
        val result = SavePhotoResultData(MediaStyle.PHOTO_STYLE, option.optionId, option.id, option.id, 1, option.imageSource, ItemStatus.SUCCESS, null, 0, false)
        val viewModel = SavePhotoViewModel(PhotoFeedUseCase(styles(), local), local, profiles)
        val states = viewModel.state.record()
        // The server's feed, read with the Fuel client's token, as its data.items objects.
        fun feed() = JsonParser.parseString(fuel.client.get("feeds").responseString().third.get())
            .asJsonObject["data"].asJsonObject["items"].asJsonArray.map { it.asJsonObject }

        // Not signed in on this device: the post is not sent and no error shows.
        viewModel.dispatch(SavePhotoEvent.ShareOnFeed(result))
        // With no stored token the view model still ends in Success, and the feed stays empty.
        states.awaitUntil { it.lastOrNull() == SavePhotoState.Success.INSTANCE }
        assertTrue(feed().isEmpty())

        // Storing the token makes the device signed in for the view model.
        prefs.setUserToken(token)
        // The recorded states are cleared, so the next sequence can be compared whole.
        states.clear()
        viewModel.dispatch(SavePhotoEvent.ShareOnFeed(result))
        states.awaitUntil { it.lastOrNull() == SavePhotoState.Idle.INSTANCE }
        // Posting emits exactly Loading, Success and Idle, in that order.
        assertEquals(listOf(SavePhotoState.Loading.INSTANCE, SavePhotoState.Success.INSTANCE, SavePhotoState.Idle.INSTANCE), states)
        // Exactly one post is now on the feed.
        val post = feed().single()

        states.clear()
        // Deletes by the option's optionId as text, its id, and the post's id taken from the feed.
        viewModel.dispatch(SavePhotoEvent.OnDeletePostClick(option.optionId.toString(), option.id, post["id"].asInt))
        // Deletion ends in Retry, and the feed is empty again.
        states.awaitUntil { it.lastOrNull() == SavePhotoState.Retry.INSTANCE }
        assertTrue(feed().isEmpty())
    }
}
