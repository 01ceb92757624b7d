/*
 * Runs the video flow under Robolectric against the backend that BackendRule runs: the style
 * screen in VideoActivity, recording and uploading a clip, saving and sharing a finished draft
 * from MainActivity's profile, the upload service on its own, and the guest and permission paths.
 * setUp builds the app's own Fuel client, preferences and database through the DI factories,
 * mounts external storage with the public folders inside it, and grants the four permissions;
 * tearDown destroys every activity started and signs out. Activities get their extras from the
 * feed's own paging source and nav directions, and results from backend threads are awaited by
 * polling with the main looper idled between checks.
 */
package ai.dalnefen.android.ui.video

import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.video.upload.FileUploadService
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import ai.dalnefen.android.data.database.DalnefenAiDatabase
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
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
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import di.ProvideDatabaseFactory
import di.ProvideSharedPreferencesFactory
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import library.LibraryItem
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData
import android.content.Context
import android.media.MediaScannerConnection
import app.repository.DraftsRepository
import com.github.kittinunf.fuel.core.BlobDataPart
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import videoresult.ResultFragmentArgs
import app.account.model.Credentials
import app.billing.model.ItemStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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
    /**
     * One backend for the whole class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Used only for the clip the upload service sends.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp and reset in tearDown.
     */
    private lateinit var fuel: FuelService
    private lateinit var prefs: AppPreferences
    private lateinit var db: DalnefenAiDatabase

    @Before
    fun setUp() {
        // The device is prepared before any activity is built.
        prepareDevice(app)
        fuel = ProvideApiConfigFactory.provideApiConfig()
        // Preferences from the app's own factory, so the activities read the token signIn stores.
        prefs = AppPreferences(SharedPreferencesStore(ProvideSharedPreferencesFactory.provideSharedPreferences(app)))
        // The database from the app's own factory, so the styles the feed stores are what the
        // activities find; it is closed in tearDown.
        db = ProvideDatabaseFactory.provideDatabase(app)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the public folders (Movies) lie in the external storage, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // All four permissions are granted up front; the refusal test denies them again itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Every activity the test built is taken through pause, stop and destroy, so none of them
        // outlives its test.
        started.forEach { it.pause().stop().destroy() }
        // Removes the account the finished-draft test adds, then clears both tokens.
        DalnefenAccountManager(app).removeAccounts()
        prefs.setUserToken(null)
        fuel.setAccessToken(null)
        db.close()
    }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * A new address for each test instance, via nanoTime, so repeated registrations on the same
     * backend do not collide.
     */
    private val email = "f${System.nanoTime()}@example.com"
    /**
     * Controllers of the started activities, kept for tearDown; the guest test also takes the
     * recreated activity from here.
     */
    private val started = mutableListOf<ActivityController<out androidx.fragment.app.FragmentActivity>>()

    private fun signIn() {
        // Registers with the per-test address and a password, which the finished-draft test reuses
        // to add the device account.
        val body = """{"first_name":"Vi","last_name":"Deo","email":"$email","password":"secret1","c_password":"secret1"}"""
        val token = json(fuel.client.post("account/register").jsonBody(body).responseString().third.get())
            .getAsJsonObject("data")["token"].asString
        // The token goes to both Fuel and the preferences, so the test's own calls and the app
        // both act as the signed-in user.
        fuel.setAccessToken(token)
        prefs.setUserToken(token)
    }

    /** The video feed lists its first page (storing the styles) and the user taps the first style. */
    private fun openFirstListedStyle(): VideoActivity = runBlocking {
        // Repositories wired as the app wires them, over the same preferences and database.
        val local = LocalDataRepository(prefs, DalnefenAccountManager(app), db)
        val styles = VideoFeedRepository(fuel, local, StyleEntityMapper(), StyleUiMapper(), ProfileRepository(fuel, DraftMapper(), ProfileMapper(), local))
        // The paging source is a private inner class, reached by reflection, and the cast to its
        // item type is unchecked.
        @Suppress("UNCHECKED_CAST")
        val feed = Class.forName(VideoFeedRepository::class.java.name + "\$PhotoFeedPagingSource").getDeclaredConstructor(VideoFeedRepository::class.java)
            .apply { isAccessible = true }.newInstance(styles) as PagingSource<Int, LibraryItem>
        // The first page of up to 10 items; the first item that is not an ad is the first listed
        // style.
        val first = (feed.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data.first { !it.isAd }
        // The extras come from the feed's own nav action, so the activity gets its styleId the way
        // the feed passes it.
        val intent = Intent(app, VideoActivity::class.java)
            .putExtras(VideoFeedFragmentDirections.Companion(null).actionToVideoActivity(first.id).arguments)
        // The controller is added to started before setup, so tearDown takes this activity down.
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).also { started += it }.setup().get()
        idle(activity)
        activity
    }

    private fun idle(activity: VideoActivity) {
        // Five rounds of idling with 20 ms sleeps give about 100 ms for work posted from other
        // threads to land.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * The current destination of the video nav host, or null if it has none.
     */
    private fun destination(activity: VideoActivity) =
        Navigation.findNavController(activity, R.id.video_nav_host).currentDestination?.id

    /** Idles the main looper while the backend answers on its threads, until [found] gives a value (10 s). */
    private fun <T> await(what: String, found: () -> T?): T {
        // Every 20 ms, for up to 10 s, the looper is idled and found is tried; the first non-null
        // value is returned.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        // Fails with a message that names what was awaited.
        throw AssertionError("no $what")
    }

    /** The screen the nav host of [host] shows. */
    private fun FragmentActivity.screen(host: Int): Fragment? =
        supportFragmentManager.findFragmentById(host)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The signed-in user's videos, read straight from the server with the stored token, as the
     * array at data.data.
     */
    private fun drafts() = json(fuel.client.get("videos").header("Authorization", "Bearer " + prefs.getUserToken()).responseString().third.get()).getAsJsonObject("data").getAsJsonArray("data")

    @Test
    fun aSignedInUserOpensAStyleAndTryThisStyleOpensTheCamera() {
        // Signed in, so trying the style is not turned into a sign-in prompt.
        signIn()
        val activity = openFirstListedStyle()
        // The activity opens on the style's start screen.
        assertEquals(R.id.videoStartFragment, destination(activity))
        activity.findViewById<Button>(R.id.buttonTryThisStyle)!!.performClick()
        idle(activity)
        // Try this style leads on to the camera.
        assertEquals(R.id.videoCameraFragment, destination(activity))
    }


    @Test
    fun aRecordedClipIsSentWithItsUploadProgressAndGoesToTheDrafts() {
        signIn()
        val activity = openFirstListedStyle()
        // The style the feed passed in, or -1 if the extra is missing.
        val styleId = activity.intent.getIntExtra("styleId", -1)
        activity.findViewById<Button>(R.id.buttonTryThisStyle)!!.performClick()
        idle(activity)
        val record = activity.findViewById<View>(R.id.btn_record)!!
        // The first click starts recording and the second stops it, which writes the clip.
        record.performClick()
        record.performClick()
        // The entry's videoUri is read only once the send screen is on top; until then the lambda
        // gives null and polling goes on.
        val clip = await("the send screen") {
            Navigation.findNavController(activity, R.id.video_nav_host).currentBackStackEntry
                ?.takeIf { it.destination.id == R.id.sendVideoFragment }?.arguments?.getParcelable<Uri>("videoUri")
        }
        assertTrue("the camera wrote the clip", File(clip.path!!).length() > 0)
        // the camera's clip lasts 5 s
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        val send = activity.screen(R.id.video_nav_host)!!
        // Pressing the action button starts the upload.
        send.requireView().findViewById<View>(R.id.actionButton)!!.performClick()

        // The success sheet is the first dialog fragment whose dialog has been created.
        val sheet = await("the success sheet") { send.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog != null } }
        val shown = arrayListOf<View>().also { sheet.dialog!!.window!!.decorView.findViewsWithText(it, app.getString(R.string.upload_video_success_message), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.isNotEmpty())
        // The progress label shows 100% once the upload has finished.
        assertEquals("100%", send.requireView().findViewById<TextView>(R.id.percentTextView)!!.text.toString())
        // The server has exactly one draft, with the activity's style.
        assertEquals(styleId, drafts().single().asJsonObject["style_id"].asInt)
        assertFalse("the clip goes once uploaded", File(clip.path!!).exists())
        // Dismissing the sheet sends the flow back to the camera.
        sheet.dismiss()
        await("back at the camera") { destination(activity).takeIf { it == R.id.videoCameraFragment } }
    }

    @Test
    @Config(shadows = [ScanningMediaScanner::class])
    fun theFinishedDraftIsMarkedSeenAndItsOptionSavedAndShared() {
        signIn()
        // The flags and the device account are all in place before MainActivity is built.
        prefs.setOnBoardingShown(true)
        prefs.setLoginSkipped(true)
        DalnefenAccountManager(app).addAccount(Credentials(email, "secret1"))
        // 2,000 bytes from a fixed seed, so every run uploads the same clip; the saved file must
        // equal it.
        val bytes = Random(3).nextBytes(2_000)
        // Uploaded straight through Fuel as a multipart video/mp4 part named file, with style 13,
        // so a draft exists before any screen opens.
        fuel.client.upload("videos", parameters = listOf("style_id" to 13))
            .add(BlobDataPart(ByteArrayInputStream(bytes), "file", "clip.mp4", bytes.size.toLong(), "video/mp4")).responseString().third.get()
        // the draft as the drafts list has it, opened as the list opens a draft with its options
        val draft = runBlocking { (DraftsRepository(fuel, DraftMapper()).getFeedInitialData() as app.network.DataResult.DataResultSuccess).data.single() }
        // The profileFragment id as the fragment_res extra opens the profile tab.
        val intent = Intent(app, MainActivity::class.java).putExtra("fragment_res", R.id.profileFragment) // as MainActivity.start builds it
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()
        // the profile host's own nav host, on the edit screen the extra asks for
        val host = await("the profile") { activity.screen(R.id.main_nav_host)?.childFragmentManager?.findFragmentById(R.id.profile_nav_host)?.takeIf { it.view != null } }
        val main = NavHostFragment.findNavController(host)
        // The profile host starts on the edit screen.
        await("the edit screen") { main.currentDestination?.id?.takeIf { it == R.id.profileEditFragment } }
        // Opens the draft's result screen directly with the draft as its argument.
        main.navigate(R.id.fragmentVideoResult, ResultFragmentArgs(draft).toBundle())

        // a single option: the result screen goes on to saving it at once
        val save = await("the save screen") { host.childFragmentManager.primaryNavigationFragment?.takeIf { main.currentDestination?.id == R.id.saveVideoFragment && it.view != null } }
        // Opening the draft marks it seen on the server; the status is compared with the enum's
        // ordinal.
        await("the draft seen") { drafts().single().asJsonObject["status"].asInt.takeIf { it == ItemStatus.SEEN.ordinal } }
        // Saving writes the file, and the shadowed scan lets the flow go on to the share screen.
        save.requireView().findViewById<View>(R.id.btn_save_share)!!.performClick()

        val share = await("the share screen") { host.childFragmentManager.primaryNavigationFragment?.takeIf { main.currentDestination?.id == R.id.shareResultVideoFragment && it.view != null } }
        // The share screen's argument holds the saved file.
        val saved = share.requireArguments().getParcelable<SaveVideoResultData>("videoSaveShareData")!!.fileToShare!!
        // The file is saved under a fixed name in the app_name folder of the public Movies
        // directory.
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name) + "/acme_video.mp4"), saved)
        // The saved file holds exactly the bytes that were uploaded.
        assertArrayEquals(bytes, saved.readBytes())
        share.requireView().findViewById<View>(R.id.button_share_other)!!.performClick()
        // Sharing starts a chooser whose inner intent is a video/mp4 SEND.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "video/mp4", sent.action to sent.type)
        // The shared stream opens through the content resolver and gives back the uploaded bytes.
        assertEquals(bytes.toList(), app.contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes().toList())
    }

    @Test
    fun theUploadServiceSendsAClipAndTakesItsNotificationDownOnceDone() {
        signIn()
        openFirstListedStyle() // the program running, its session restored
        // 100,000 bytes from a fixed seed.
        val clip = tmp.newFile("clip.mp4").apply { writeBytes(Random(5).nextBytes(100_000)) }
        // The start-upload action, with the file as a Serializable extra and style 13.
        val intent = Intent(app, FileUploadService::class.java).setAction(FileUploadService.ACTION_START_UPLOAD)
            .putExtra("file", clip).putExtra(FileUploadService.STYLE_ID, 13)
        // create() and then startCommand with flags 0 and start id 1, as the system would deliver
        // the intent.
        val service = Robolectric.buildService(FileUploadService::class.java, intent).create().startCommand(0, 1).get()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The service's notification channel, with id "id", is named file upload and has low
        // importance.
        val channel = manager.getNotificationChannel("id")
        assertEquals("file upload" to NotificationManager.IMPORTANCE_LOW, channel.name to channel.importance)
        // The service went to the foreground with notification 111.
        assertEquals(111, shadowOf(service).lastForegroundNotificationId)
        // The upload runs off the main thread; once it has ended, its notification is taken down.
        await("the upload's end") { shadowOf(service).isForegroundStopped.takeIf { it } }
        // Notification 111 is gone once the upload has ended.
        assertNull(shadowOf(manager).getNotification(111))
        // The server holds one draft with style 13.
        assertEquals(13, drafts().single().asJsonObject["style_id"].asInt)
    }

    @Test
    fun aRefusedPermissionIsNotAskedForAgainWhenThePromptCloses() {
        // All four permissions are refused, so the activity asks for them as it starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Style 1 through the feed's own action, without loading the feed.
        val intent = Intent(app, VideoActivity::class.java).putExtras(VideoFeedFragmentDirections.Companion(null).actionToVideoActivity(1).arguments)
        val controller = Robolectric.buildActivity(VideoActivity::class.java, intent).also { started += it }.setup()
        val activity = controller.get()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.action)
        // The system's prompt covers the activity, and the refusal comes back as it closes.
        controller.pause()
        // The answer lists the same names the request asked for, each one denied.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(4) { PackageManager.PERMISSION_DENIED }))
        // The resume after the prompt closes must not ask again.
        controller.resume()
        idle(activity)
        // No second request was started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aGuestWhoTriesTheStyleIsAskedToSignIn() {
        // No signIn, so the user is a guest.
        val first = openFirstListedStyle()
        first.findViewById<Button>(R.id.buttonTryThisStyle)!!.performClick()
        // the sign-out the sheet starts with recreates the activity: the controller holds the new one
        val controller = started.last()
        // Waits until a SignInDialogFragment is showing on whatever activity the last controller
        // now holds.
        val sheet = await("the sign-in sheet") {
            controller.get().supportFragmentManager.fragments.filterIsInstance<SignInDialogFragment>().firstOrNull { it.dialog?.isShowing == true }
        }
        val shown = arrayListOf<View>().also { sheet.dialog!!.window!!.decorView.findViewsWithText(it, app.getString(R.string.video_sign_in_bottom_sheet_text), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.isNotEmpty())
        // The recreated activity is still on the start screen.
        assertEquals(R.id.videoStartFragment, destination(controller.get() as VideoActivity))
        // The activity was recreated: the controller holds a new instance.
        assertNotSame(first, controller.get())
    }
}

/** The phone's media scanner, which Robolectric's own shadow never completes: it reports each file scanned. */
@Implements(MediaScannerConnection::class)
class ScanningMediaScanner {
    /**
     * Replaces the static scanFile in tests that name this shadow: each path is reported at once,
     * on the calling thread, with a file Uri built from the path, and nothing happens when
     * callback is null.
     */
    companion object {
        @JvmStatic @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
        }
    }
}
