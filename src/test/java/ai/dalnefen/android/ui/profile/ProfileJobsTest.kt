/*
 * Drives the profile screens end to end on the real App: MainActivity launched by Robolectric, a
 * user registered with BackendRule, and posts, photos and videos created over HTTP with Fuel
 * before or during each test. setUp marks onboarding shown and login skipped, registers the user,
 * then stores the token in the app preferences and the API client and adds the credentials to the
 * account manager, the way sign-in leaves them. tearDown undoes each of these and destroys any
 * launched activity. Tests move through the app by clicks and back presses. shown finds a screen
 * by walking every nested fragment manager, and destination reads where navigation stands. All
 * asynchronous results are awaited by idling the main looper and polling for up to 10 seconds.
 */
package ai.dalnefen.android.ui.profile

import ai.dalnefen.android.App
import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.profile.edit.ProfileEditFragment
import ai.dalnefen.android.ui.profile.home.ProfileHomeFragment
import ai.dalnefen.android.ui.save.photo.SavePhotoFragment
import ai.dalnefen.android.ui.save.video.SaveVideoFragment
import ai.dalnefen.android.ui.settings.SettingsActivity
import ai.dalnefen.android.ui.share.SharePhotoResultFragment
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.account.model.Credentials
import app.myposts.MyPostsFragment
import app.save.video.SaveVideoFragmentArgs
import app.ui.drafts.DraftsFragment
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import di.ProvideApiConfigFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import savephoto.SavePhotoFragmentArgs
import java.io.ByteArrayInputStream

/** The profile, its My posts and Drafts tabs and the edit screen, reached from home as a signed-in user reaches them. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Cast to App so the preferences behind q can be set directly.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The nanoTime suffix keeps emails unique across the tests sharing one class-wide backend.
     */
    private val email = "ann${System.nanoTime()}@example.com"
    private lateinit var token: String
    /**
     * Stays null until launch runs; tearDown only tears down an activity that was actually built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        prepareDevice(app)
        // Skipping onboarding and login lets the launcher intent land straight on home.
        app.q.setOnBoardingShown(true)
        app.q.setLoginSkipped(true)
        token = backend.register(email)
        // signed in as sign-in leaves it: the token where the app keeps it, the credentials in the account manager
        app.q.setUserToken(token)
        ProvideApiConfigFactory.provideApiConfig().setAccessToken(token)
        DalnefenAccountManager(app).addAccount(Credentials(email, "secret1"))
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy bring a resumed activity down in lifecycle order.
        controller?.pause()?.stop()?.destroy()
        DalnefenAccountManager(app).removeAccounts()
        app.q.setUserToken(null)
        ProvideApiConfigFactory.provideApiConfig().setAccessToken(null)
    }

    /**
     * The backend's port is read from the backend.port system property.
     */
    private fun url(path: String) = "http://127.0.0.1:" + Integer.getInteger("backend.port") + "/" + path
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /** A photo or video converted for the user at the stand-in; its id. */
    private fun upload(path: String, styleId: Int, file: ByteArray = byteArrayOf(1, 2, 3)): Int = json(
        Fuel.upload(url(path), parameters = listOf("style_id" to styleId))
            .add(BlobDataPart(ByteArrayInputStream(file), "file", "f.bin", file.size.toLong(), "application/octet-stream"))
            .header("Authorization", "Bearer $token").responseString().third.get()
    ).getAsJsonObject("data").get("id").asInt

    /** Shares the photo to the feed with the body the program's share-to-feed sends; the post's id. */
    private fun post(photoId: Int, styleId: Int = 1): Int = json(
        Fuel.post(url("feeds")).header("Authorization", "Bearer $token")
            .jsonBody("""{"media_id":"$photoId","style_id":$styleId}""").responseString().third.get()
    ).getAsJsonObject("data").get("id").asInt

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while the backend answers on its threads, until [read] gives a value (10 s). */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first: each fragment comes before those of its child manager, so fragments nested in
     * nav hosts are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    /**
     * A fragment counts as shown only once it is resumed and has a view, and callers wait until
     * one of type F is.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F = await { fragments(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null } }
    /** The shown screen's destination: in the profile host, its own nav host's. */
    private fun MainActivity.destination() = Navigation.findNavController(this, R.id.main_nav_host).currentDestination?.id?.takeIf { it != R.id.profileFragment }
        ?: fragments(supportFragmentManager).filterIsInstance<NavHostFragment>().firstOrNull { it.id == R.id.profile_nav_host && it.view != null }?.navController?.currentDestination?.id

    /**
     * Stores the controller before setup so tearDown can still reach it if setup fails.
     */
    private fun launch(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()

    /** MainActivity from the launcher, then home's profile item. */
    private fun openProfile(): MainActivity {
        val activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java))
        await { activity.takeIf { it.destination() == R.id.homeFragment } }
        // Clicking the menu item is how home's profile entry is reached; the wait afterwards goes
        // through the nested host.
        shadowOf(activity).clickMenuItem(R.id.profile)
        await { activity.takeIf { it.destination() == R.id.profileFragmentHome } }
        return activity
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** The row at [position] of the list, once it is laid out. */
    private fun RecyclerView.row(position: Int): View = await {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)?.itemView
    }

    /** A small real PNG, so the save and share steps can decode it. */
    private fun png(): ByteArray = java.io.ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /**
     * Reads the user's posts from the server, so checks can compare the screen with what the
     * backend holds.
     */
    private fun myPosts(): JsonArray = json(Fuel.get(url("feeds/account")).header("Authorization", "Bearer $token").responseString().third.get())
        .getAsJsonObject("data").getAsJsonArray("items")

    /**
     * Walks the view tree recursively for a visible TextView whose text equals the string
     * resource, polling until one appears, and returns that view so it can be clicked.
     */
    private fun Fragment.shownText(text: Int): View = await {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == getString(text)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        view?.let { find(it) }
    }

    @Test
    fun theProfileShowsTheAccountAndItsTabsAndItsToolbarOpensSettingsAndCloses() {
        // A second user likes the post, so the profile's total likes should read 1.
        val bob = backend.register("bob${System.nanoTime()}@example.com")
        val postId = post(upload("photos", 1))
        Fuel.post(url("feeds/$postId/like-dislike")).header("Authorization", "Bearer $bob").responseString().third.get()

        val activity = openProfile()
        val home = activity.shown<ProfileHomeFragment>().requireView()
        await { home.text(R.id.nickname).takeIf { it.isNotEmpty() } }
        assertEquals("Ann Lee", home.text(R.id.nickname))
        assertEquals("1", home.text(R.id.totalLikes))
        val tabs = home.requireViewById<TabLayout>(R.id.profile_tab_layout)
        assertEquals(listOf("My posts", "Drafts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val toolbar = home.requireViewById<Toolbar>(R.id.toolbar)
        // performIdentifierAction fires the menu item as a tap would; the settings start is then
        // read off the activity shadow.
        toolbar.menu.performIdentifierAction(R.id.settings, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // close goes back home
        toolbar.menu.performIdentifierAction(R.id.close, 0)
        await { activity.takeIf { it.destination() == R.id.homeFragment } }
    }

    @Test
    fun myPostsListsThePostsAndAPostOpensToBeSharedAndDeleted() {
        val activity = openProfile()
        // none yet: the empty state
        val empty = activity.shown<MyPostsFragment>()
        empty.shownText(R.string.no_results)
        // With no posts the list itself is hidden and only the empty text shows.
        assertEquals(View.GONE, empty.requireView().requireViewById<View>(R.id.rv_posts).visibility)

        // one shared to the feed, as the program's share-to-feed does it; the profile opened again lists it
        val photo = upload("photos", 1, png())
        post(photo)
        // Going back home and opening the profile again makes the My posts list load afresh and
        // include the new post.
        activity.onBackPressedDispatcher.onBackPressed()
        await { activity.takeIf { it.destination() == R.id.homeFragment } }
        shadowOf(activity).clickMenuItem(R.id.profile)
        val list = await { activity.shown<MyPostsFragment>().view?.findViewById<RecyclerView>(R.id.rv_posts)?.takeIf { it.adapter?.itemCount == 1 } }
        list.row(0).performClick()
        val save = activity.shown<SavePhotoFragment>()
        // The tapped row must open the save screen for the photo that was uploaded, not for the
        // feed post's id.
        assertEquals(photo, SavePhotoFragmentArgs.fromBundle(save.requireArguments()).saveResultModel!!.fileId)

        // share, with "post to feed" (on by default) unticked as the post is there already: saved to the
        // phone's pictures, then the share screen's buttons send it on
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The checkbox starts ticked, so a single click unticks it and the post is not shared to
        // the feed a second time.
        save.requireView().requireViewById<CheckBox>(R.id.checkbox_save).apply { performClick(); assertFalse(isChecked) }
        save.requireView().requireViewById<View>(R.id.btn_save_share).performClick()
        val share = activity.shown<SharePhotoResultFragment>()
        share.requireView().requireViewById<View>(R.id.btn_instagram).performClick()
        // nextStartedActivity is null until the share intent is fired, so it is polled.
        val sent = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The stream sent on must be the source URL the server lists for the post's photo.
        assertEquals(myPosts()[0].asJsonObject.getAsJsonObject("photo").getAsJsonObject("sources").getAsJsonObject("option").get("src").asString,
            sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        // delete, confirmed: gone from the stand-in and from the list
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<SavePhotoFragment>().requireView().requireViewById<View>(R.id.btn_delete).performClick()
        activity.shown<SimpleDialogFragment>().shownText(R.string.yes).performClick()
        await { activity.takeIf { it.destination() == R.id.profileFragmentHome } }
        // The server must hold no posts before the list is checked, so the deletion is known to
        // have reached the backend.
        assertEquals(0, myPosts().size())
        await { activity.shown<MyPostsFragment>().view?.findViewById<RecyclerView>(R.id.rv_posts)?.takeIf { it.adapter?.itemCount == 0 } }
    }

    @Test
    fun aVideoPostOpensTheVideoSaveScreenAsAnExistingPost() {
        // Style 13 is used for the video uploads and the post made from them, where the photo
        // tests use style 1.
        val video = upload("videos", 13)
        post(video, 13)
        val activity = openProfile()
        val list = await { activity.shown<MyPostsFragment>().view?.findViewById<RecyclerView>(R.id.rv_posts)?.takeIf { it.adapter?.itemCount == 1 } }
        list.row(0).performClick()
        val save = activity.shown<SaveVideoFragment>()
        assertEquals(R.id.saveVideoFragment, activity.destination())
        val args = SaveVideoFragmentArgs.fromBundle(save.requireArguments()).videoSaveShareData
        assertEquals(video, args.fileId)
        // The args must mark the video as an existing post, which decides how the save screen
        // treats it.
        assertTrue(args.isExitingPost)
    }

    @Test
    fun theVideoReadyNotificationOpensTheDraftsWithTheirStatusAndAFinishedOneOpens() {
        val ready = upload("videos", 13)
        val converting = upload("videos", 13)
        // The second video gets status 3 over PUT, so the two drafts are in different states when
        // the list loads.
        Fuel.put(url("videos/$converting")).jsonBody("""{"status":3}""").header("Authorization", "Bearer $token").responseString().third.get()
        // the intent the push service builds for a finished video: MainActivity opens the profile on its Drafts tab
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("video", """{"id":$ready}"""))
        await { activity.takeIf { it.destination() == R.id.profileFragmentHome } }
        val list = await { activity.shown<DraftsFragment>().view?.findViewById<RecyclerView>(R.id.rv_drafts)?.takeIf { it.adapter?.itemCount == 2 } }
        // newest first: the converting one says so and does nothing when tapped
        assertEquals(activity.getString(R.string.processing), list.row(0).text(R.id.infoText))
        assertEquals(View.GONE, list.row(1).requireViewById<View>(R.id.infoText).visibility)
        list.row(0).performClick()
        idle()
        // Tapping the converting draft navigates nowhere, so the destination is still profile home
        // after idling.
        assertEquals(R.id.profileFragmentHome, activity.destination())

        list.row(1).performClick()
        val save = activity.shown<SaveVideoFragment>()
        // A draft opens the draft-specific save destination, unlike a post, which opens
        // saveVideoFragment.
        assertEquals(R.id.saveDraftVideoFragment, activity.destination())
        assertEquals(ready, SaveVideoFragmentArgs.fromBundle(save.requireArguments()).videoSaveShareData.id)
    }

    @Test
    fun theNicknameOpensTheEditScreenWithTheAccountWhoseToolbarOpensSettings() {
        val activity = openProfile()
        val home = activity.shown<ProfileHomeFragment>().requireView()
        // The nickname is clicked only after the profile has filled it in; the await returns the
        // view itself.
        await { home.requireViewById<TextView>(R.id.nickname).takeIf { it.text.isNotEmpty() } }.performClick()
        await { activity.takeIf { it.destination() == R.id.profileEditFragment } }
        val edit = activity.shown<ProfileEditFragment>().requireView()
        await { edit.text(R.id.email_input_text).takeIf { it.isNotEmpty() } }
        // The edit form must be filled from the account with first name, last name and the
        // registered email.
        assertEquals(listOf("Ann", "Lee", email), listOf(R.id.first_name_input_text, R.id.last_name_input_text, R.id.email_input_text).map { edit.text(it) })

        // A click on the edit screen's toolbar itself starts SettingsActivity, checked through the
        // next started activity.
        edit.requireViewById<View>(R.id.toolbar).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        edit.requireViewById<View>(R.id.button_change_password).performClick()
        await { activity.takeIf { it.destination() == R.id.changePasswordFragment } }
    }

    @Test
    fun accountSettingsOpensTheEditScreenWithTheAccount() {
        // A bare Activity stands as the caller, so the intent LAUNCHER.start fires can be read
        // from its shadow.
        val settings = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MainActivity.LAUNCHER.start(settings, R.id.profileFragment) // as the settings' Account settings row starts it
        // The captured intent is launched as MainActivity, and it must go straight to the edit
        // screen with the account loaded.
        val activity = launch(shadowOf(settings).nextStartedActivity)
        await { activity.takeIf { it.destination() == R.id.profileEditFragment } }
        val edit = activity.shown<ProfileEditFragment>().requireView()
        await { edit.text(R.id.email_input_text).takeIf { it == email } }
    }
}
