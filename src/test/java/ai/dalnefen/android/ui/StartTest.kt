package ai.dalnefen.android.ui

import ai.dalnefen.android.App
import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.ui.authentication.AuthenticationActivity
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The program as its users start it: the real App, MainActivity from the launcher, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * One backend for the whole class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    @Before
    fun giveTheDeviceACamera() {
        prepareDevice(RuntimeEnvironment.getApplication())
    }

    private var controller: ActivityController<MainActivity>? = null

    // the sign-in view model's answer can still be on its way: with the activity gone, it reaches no
    // screen of a later test
    @After
    fun closeTheActivity() {
        // A sign-in answer still arriving after the test finds the activity destroyed.
        controller?.pause()?.stop()?.destroy()
    }

    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The shown views of a kind, in layout order. */
    private fun <T : View> shown(view: View, kind: Class<T>): List<T> = when {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        !view.isShown -> emptyList()
        kind.isInstance(view) -> listOf(kind.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), kind) }
        else -> emptyList()
    }

    private fun forceLayout(view: View) {
        // Marks every view, so the measure below is not skipped for views whose layout is cached.
        view.forceLayout()
        if (view is ViewGroup) (0 until view.childCount).forEach { forceLayout(view.getChildAt(it)) }
    }

    /** The README's start command: the first screen's texts printed, and drawn to target/first-screen.png. */
    private fun show(activity: MainActivity) {
        val root = activity.window.decorView
        // the pager's first picture, which the image loader sets from its own thread
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for a picture. On timeout the screen is printed and drawn anyway,
        // without failing.
        while (shown(root, ImageView::class.java).none { it.drawable != null } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // a layout pass, as the next frame would make it, for the views the start screen has shown since the last one
        forceLayout(root)
        // The size comes from the layout done at setup. A zero width or height would make
        // createBitmap throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("The first screen shows: " + shown(root, TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() }.joinToString(" | "))
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // Needs an existing target directory; otherwise opening the stream throws.
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theFirstRunShowsTheOnboardingPagerThenSendsToSignIn() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = launch()
        show(activity)
        assertEquals(R.id.startFragment, Navigation.findNavController(activity, R.id.main_nav_host).currentDestination?.id)
        val button = activity.findViewById<Button>(R.id.button_get_started)!!
        assertEquals(activity.getString(R.string.button_text_continue), button.text.toString())
        // Three Continue clicks page through the pager; after them the button reads Get started,
        // and the next click leaves for sign-in.
        repeat(3) { button.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(activity.getString(R.string.get_started), button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthenticationActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }
}
