package ai.dalnefen.android.ui.photo

import ai.dalnefen.android.R
import ai.dalnefen.backend.BackendRule
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import mediastore.FolderImagesProvider
import org.junit.Assert.assertEquals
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

/** The photo flow as a user goes through it: PhotoActivity started as the feeds start it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoFlowTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun giveTheDeviceACamera() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds: uploads and downloads answer from other threads. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(what, done())
    }

    private fun picture(file: File, rgb: Int) = file.apply {
        parentFile.mkdirs()
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, rgb) }, "jpg", this)
    }

    /** As the home feed starts it: PhotoFeedFragment's action to the style, with styleId and styleName. */
    private fun start(styleId: Int = 1, styleName: String = "Oil Painting"): PhotoActivity {
        val intent = Intent(app, PhotoActivity::class.java).putExtras(PhotoActivityArgs(styleName, styleId).toBundle())
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun PhotoActivity.nav(): NavController = Navigation.findNavController(this, R.id.cam_nav_host)

    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun theGalleryListsThePhonesAlbumsAndAPickedPictureGoesToSending() {
        grantStorage()
        val store = tmp.newFolder("store")
        val selfie = picture(store.resolve("Camera/selfie.jpg"), 0xff0000)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, FolderImagesProvider(store))
        val activity = start()
        assertEquals(R.id.photoGalleryFragment, activity.nav().currentDestination?.id)
        val grid = activity.findViewById<RecyclerView>(R.id.galleryRecyclerView)!!
        awaitUntil("gallery filled") { (grid.adapter?.itemCount ?: 0) == 3 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(R.id.sendPhotoFragment, activity.nav().currentDestination?.id)
        assertEquals(selfie, activity.nav().currentBackStackEntry!!.arguments!!.getSerializable("file"))
        assertEquals(1, activity.nav().currentBackStackEntry!!.arguments!!.getInt("styleId"))
    }

    @Test
    fun aDeniedStoragePermissionShowsTheAllowMessage() {
        val activity = start()
        val allow = activity.findViewById<View>(R.id.btnAllow)!!
        assertEquals(View.VISIBLE, allow.visibility)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
            shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    private fun PhotoActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.cam_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /** The send screen as the gallery opens it for a picked picture, and its OK pressed. */
    private fun sendFromGallery(styleId: Int): PhotoActivity {
        val activity = start(styleId)
        activity.nav().navigate(R.id.sendPhotoFragment, SendPhotoFragmentArgs(picture(tmp.root.resolve("selfie.jpg"), 0x0000ff), styleId).toBundle())
        idle()
        activity.screen().requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        return activity
    }

    @Test
    fun theServersRefusalIsShownOnTheSendScreen() {
        // A premium style, sent by a guest.
        val activity = sendFromGallery(3)
        awaitUntil("the refusal") { activity.screen().childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = activity.screen().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val shown = arrayListOf<View>().also { dialog.dialog!!.window!!.decorView.findViewsWithText(it, "The style \"Anime\" is for premium users only.", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.isNotEmpty())
        assertEquals(R.id.sendPhotoFragment, activity.nav().currentDestination?.id)
    }
}
