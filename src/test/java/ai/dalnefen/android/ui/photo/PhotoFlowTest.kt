/*
 * Drives PhotoActivity under Robolectric through the whole photo flow, against the backend that
 * BackendRule runs for the class. Each test builds the activity from PhotoActivityArgs, steers it
 * by clicking views or by navigating its cam_nav_host controller directly, and then checks the
 * current destination and the arguments on the back stack. Uploads, downloads and gallery reads
 * answer from other threads, so checks wait in a polling loop that idles the main looper between
 * tries. Permissions, the picture store provider and the media scanner shadow are set up before
 * start(), because the activity reads them as it is created.
 */
package ai.dalnefen.android.ui.photo

import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.backend.BackendRule
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import mediastore.FolderImagesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.fakes.RoboMenuItem
import android.os.Environment
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import photosend.SendPhotoFragmentArgs
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.BuildConfig
import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData
import android.content.Context
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import photoresult.ResultFragmentArgs
import savephoto.SavePhotoFragmentArgs

/** The photo flow as a user goes through it: PhotoActivity started as the feeds start it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoFlowTest {
    /**
     * A class rule, so one backend is started before the first test of the class and stopped after
     * the last.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    /**
     * A new folder for each test, deleted afterwards, which holds the pictures written for the
     * send and gallery screens.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * The Robolectric application, used for intents, permission grants and string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun giveTheDeviceACamera() {
        // Runs before every test, so each activity is built on a device prepared the same way.
        prepareDevice(app)
    }

    /**
     * Runs the tasks queued so far on the main looper, so that posted UI work has happened before
     * the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds: uploads and downloads answer from other threads. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        // A 15 s budget: the loop stops as soon as done holds or the time runs out, and the assert
        // then names what never held.
        val deadline = System.currentTimeMillis() + 15_000
        // Each round drains the main looper, then sleeps 20 ms to give the other threads time to
        // post their answers.
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(what, done())
    }

    /**
     * Returns the file itself, filled with an 8×6 JPEG; only pixel (1,1) takes rgb, so calls with
     * different colours give files with different content.
     */
    private fun picture(file: File, rgb: Int) = file.apply {
        // Creates missing parent folders first, since ImageIO does not create them.
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, rgb) }, "jpg", this)
    }

    /** As the home feed starts it: PhotoFeedFragment's action to the style, with styleId and styleName. */
    private fun start(styleId: Int = 1, styleName: String = "Oil Painting"): PhotoActivity {
        // The style's name and id go in as extras through the generated args class, the same
        // bundle the activity reads back.
        val intent = Intent(app, PhotoActivity::class.java).putExtras(PhotoActivityArgs(styleName, styleId).toBundle())
        // setup() runs create, start, post-create, resume and makes the activity visible; the idle
        // after it lets the first screen of the nav host attach.
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The controller of the cam_nav_host fragment, from which tests read currentDestination and
     * the arguments of the current back-stack entry.
     */
    private fun PhotoActivity.nav(): NavController = Navigation.findNavController(this, R.id.cam_nav_host)

    /**
     * Grants both storage permissions; the first test leaves them ungranted and sees the allow
     * message instead.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun aDeniedStoragePermissionShowsTheAllowMessage() {
        // No storage grant here, so the activity asks for it as it starts.
        val activity = start()
        // The allow button must be shown, and Robolectric records the permission prompt as an
        // activity started for result with the REQUEST_PERMISSIONS action.
        val allow = activity.findViewById<View>(R.id.btnAllow)!!
        assertEquals(View.VISIBLE, allow.visibility)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
            shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    /**
     * The fragment the nav host currently shows, its primary navigation fragment; it throws if the
     * host or the screen is missing.
     */
    private fun PhotoActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.cam_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /** The send screen as the gallery opens it for a picked picture, and its OK pressed. */
    private fun sendFromGallery(styleId: Int): PhotoActivity {
        // The gallery pick is skipped: the test navigates straight to the send screen with a new
        // blue picture and the given style.
        val activity = start(styleId)
        activity.nav().navigate(R.id.sendPhotoFragment, SendPhotoFragmentArgs(picture(tmp.root.resolve("selfie.jpg"), 0x0000ff), styleId).toBundle())
        idle()
        // Pressing the action button starts the conversion; callers await its outcome themselves,
        // because the answer comes from another thread.
        activity.screen().requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        return activity
    }

    /** The picture store, attached as the phone attaches its provider, so pictures can also be written to it. */
    private fun pictureStore(folder: File) = ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
        FolderImagesProvider(folder).apply { attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) })

    @Test
    fun theGalleryListsThePhonesAlbumsAndAPickedPictureIsSentSavedAsTheOptionSharedAndCompleted() {
        // With storage granted, the gallery reads the store instead of showing the allow message.
        grantStorage()
        // External storage is mounted, so the save step can write into the public Pictures folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val store = tmp.newFolder("store")
        // A PNG as the phone writes one, so the option's picture saved again as a PNG keeps its bytes.
        val selfie = store.resolve("Camera/selfie.png").apply { parentFile.mkdirs() }
        // An 8×6 all-red bitmap; the quality of 100 has no effect on PNG, which is lossless.
        selfie.outputStream().use {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Registered before start(), because the gallery queries the store as the activity comes
        // up.
        pictureStore(store)
        val activity = start()
        val grid = activity.findViewById<RecyclerView>(R.id.galleryRecyclerView)!!
        // Three tiles are awaited: the camera and gallery buttons first, then the one picture in
        // the store, so position 2 is the selfie.
        awaitUntil("gallery filled") { (grid.adapter?.itemCount ?: 0) == 3 }
        // RecyclerView binds no view holders until it is measured and laid out; a 1080×1920 layout
        // binds the first tiles, so findViewHolderForAdapterPosition finds them.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(R.id.sendPhotoFragment, activity.nav().currentDestination?.id)
        // The tap hands the send screen the store's file itself, with the default style 1.
        val picked = SendPhotoFragmentArgs.fromBundle(activity.nav().currentBackStackEntry!!.arguments!!)
        assertEquals(listOf(selfie, 1), listOf(picked.file, picked.styleId))
        // OK on the send screen uploads the picture; the save screen comes only once the backend
        // has answered.
        activity.screen().requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        awaitUntil("on the save screen") { activity.nav().currentDestination?.id == R.id.resultSaveFragment }
        // The option the server rendered, as handed to the save screen; its imageUrl is what the
        // saved file must match byte for byte.
        val option = SavePhotoFragmentArgs.fromBundle(activity.nav().currentBackStackEntry!!.arguments!!).saveResultModel!!
        val save = activity.screen().requireView()
        // A guest: "share in my feed" starts unchecked, so the picture is only saved to the phone.
        assertEquals(false, save.findViewById<CheckBox>(R.id.checkbox_save)!!.isChecked)
        save.findViewById<View>(R.id.btn_save_share)!!.performClick()
        awaitUntil("on the share screen") { activity.nav().currentDestination?.id == R.id.sharePhotoResultFragment }
        // Saved pictures go into the captured_folder directory under the public Pictures folder,
        // and single() also proves exactly one file was written there.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).resolve(app.getString(R.string.captured_folder))
        // The bytes served at imageUrl are fetched again and must equal the saved file exactly.
        assertArrayEquals(URL(option.imageUrl).readBytes(), folder.listFiles()!!.single().readBytes())
        val share = activity.screen()
        share.requireView().findViewById<View>(R.id.button_share_other)!!.performClick()
        // peek leaves the started intent in the queue, so the next line can still take it.
        awaitUntil("a chooser") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // nextStartedActivity takes the chooser, whose EXTRA_INTENT is the send intent the user
        // would pick a target for.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared stream's Uri must open through the content resolver and give at least one
        // byte.
        assertTrue(app.contentResolver.openInputStream(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }.isNotEmpty())
        // The complete menu item starts MainActivity and finishes this activity.
        share.onOptionsItemSelected(RoboMenuItem(R.id.complete))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun choosingOneOfSeveralOptionsGoesOnToSavingThatOption() {
        // The stand-in renders one option a photo; a server that renders several hands them to the chooser.
        val options = arrayOf(1, 2).map { n -> "${BuildConfig.BASE_URL}files/style-$n.png".let { ConvertedPhotoViewData(1000 + n, 2000 + n, it, it, 8, 6) } }
        val activity = start()
        // Navigates straight to the result screen with both options, without a conversion.
        activity.nav().navigate(R.id.photoResultFragment, ResultFragmentArgs(options.toTypedArray()).toBundle())
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.optionsRv)!!
        // With two options the result screen stays and lists both.
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 1 is the second option, whose numbers are 1002 and 2002.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.resultSaveFragment, activity.nav().currentDestination?.id)
        val chosen = SavePhotoFragmentArgs.fromBundle(activity.nav().currentBackStackEntry!!.arguments!!).saveResultModel!!
        // The save screen gets the second option: 2002 as its optionId, 1002 as its id and its
        // imageSource as its imageUrl.
        assertEquals(listOf(2002, 1002, options[1].imageSource), listOf(chosen.optionId, chosen.id, chosen.imageUrl))
    }

    @Test
    fun aSingleOptionGoesOnToSavingOnceAndBackShowsItOnTheResultScreen() {
        val option = "${BuildConfig.BASE_URL}files/style-1.png".let { ConvertedPhotoViewData(1001, 2001, it, it, 8, 6) }
        val activity = start()
        // A single option is passed this time.
        activity.nav().navigate(R.id.photoResultFragment, ResultFragmentArgs(arrayOf(option)).toBundle())
        idle()
        // With one option the result screen moves on by itself, so after idling it is no longer
        // the current destination.
        assertTrue(activity.nav().currentDestination?.id != R.id.photoResultFragment)
        // inclusive = false pops down to the result screen and keeps it on the stack.
        activity.nav().popBackStack(R.id.photoResultFragment, false)
        idle()
        assertEquals(R.id.photoResultFragment, activity.nav().currentDestination?.id)
        // Coming back does not forward again: the screen stays on top and lists its one option.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.optionsRv)!!.adapter!!.itemCount)
    }

    /** The phone's media scanner, which is the host's: it reports each file it is given scanned. */
    @Implements(MediaScannerConnection::class)
    class HostMediaScanner {
        /**
         * Stands in for the static MediaScannerConnection.scanFile in tests that name this shadow:
         * every path is reported as scanned at once, on the calling thread, with a file Uri built
         * from the path, and nothing happens when callback is null.
         */
        companion object {
            @JvmStatic @Implementation
            fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String?>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
                paths.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
            }
        }
    }

    /** The gallery's first tile, the camera button, tapped once the gallery lists its two buttons. */
    private fun tapTheCameraButton(activity: PhotoActivity) {
        val grid = activity.findViewById<RecyclerView>(R.id.galleryRecyclerView)!!
        // An empty store leaves only the camera and gallery buttons, so two tiles means the
        // gallery has finished loading.
        awaitUntil("the camera and gallery buttons") { (grid.adapter?.itemCount ?: 0) == 2 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // Position 0 is the camera button.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test @Config(shadows = [HostMediaScanner::class])
    fun theCameraTakesAPhotoThatGoesToSending() {
        grantStorage()
        // The camera permission is granted as well, so tapping the camera tile opens the camera
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pictureStore(tmp.newFolder("store"))
        // Style 2 has to come through to the send screen's arguments.
        val activity = start(styleId = 2)
        tapTheCameraButton(activity)
        assertEquals(R.id.cameraFragment, activity.nav().currentDestination?.id)
        activity.screen().requireView().findViewById<View>(R.id.btn_capture)!!.performClick()
        // The capture finishes off the main thread, so the send screen is awaited.
        awaitUntil("on the send screen") { activity.nav().currentDestination?.id == R.id.sendPhotoFragment }
        val args = SendPhotoFragmentArgs.fromBundle(activity.nav().currentBackStackEntry!!.arguments!!)
        // The captured file has content, and it carries the style the activity was started with.
        assertTrue(args.file.length() > 0)
        assertEquals(2, args.styleId)
    }

    @Test
    fun aRefusedCameraLeadsToTheSettingsDialogNotToAnotherRequest() {
        grantStorage()
        // Storage is granted but the camera is not, so tapping the camera tile triggers a
        // permission request.
        pictureStore(tmp.newFolder("store"))
        val activity = start()
        tapTheCameraButton(activity)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.action)
        // Refused with "don't ask again": a new request would be refused at once, and again.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        // Lets the activity handle the refusal before the checks.
        idle()
        // No second request is queued after the refusal.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // A SimpleDialogFragment shows among the activity's fragments instead.
        assertTrue(activity.supportFragmentManager.fragments.any { it is SimpleDialogFragment })
    }

    @Test
    fun theServersRefusalIsShownOnTheSendScreen() {
        // A premium style, sent by a guest.
        val activity = sendFromGallery(3)
        // The refusal comes from the server, so the dialog is awaited among the send screen's
        // child fragments.
        awaitUntil("the refusal") { activity.screen().childFragmentManager.fragments.any { it is DialogFragment } }
        // single() also checks that exactly one dialog is shown.
        val dialog = activity.screen().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // findViewsWithText fills the list passed in with every view in the dialog's window whose
        // text contains the server's message.
        val shown = arrayListOf<View>().also { dialog.dialog!!.window!!.decorView.findViewsWithText(it, "The style \"Anime\" is for premium users only.", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.isNotEmpty())
        // The flow stays on the send screen and does not go on to saving.
        assertEquals(R.id.sendPhotoFragment, activity.nav().currentDestination?.id)
    }
}
