/*
 * Runs MainActivity under Robolectric for a user past onboarding who skipped login, against a
 * BackendRule made for each test. It checks home's tabs, the feed's try-on and report buttons, the
 * single post opened from an intent extra, and the style lists that open the editors. setUp sets
 * the onboarding and login flags and registers a fresh user whose token seeds posts, and tearDown
 * removes the account, token and in-memory user. Tests launch the activity and wait for navigation
 * to reach homeFragment. They then lay out recycler views by hand to reach rows, click them, and
 * poll with await for started intents, shown fragments and toasts.
 */
package ai.dalnefen.android.ui.home

import ai.dalnefen.android.BuildConfig
import ai.dalnefen.android.R
import ai.dalnefen.android.prepareDevice
import ai.dalnefen.android.services.authentication.account.DalnefenAccountManager
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import ai.dalnefen.android.ui.photo.PhotoActivity
import ai.dalnefen.android.ui.video.VideoActivity
import ai.dalnefen.backend.BackendRule
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.account.model.Credentials
import app.foryou.post.ForYouSinglePostFragment
import app.premium.SubscriptionFragment
import app.share.AppPreferences
import app.share.SharedState
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.store.SharedPreferencesStore
import videofeed.ui.VideoFeedAdapter

/** Home and the feeds as a user past onboarding meets them: MainActivity, StartFragment's routing, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeAndFeedsJobsTest {
    /**
     * A plain Rule, so each test instance gets its own BackendRule.
     */
    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * launch waits for homeFragment, so the flags written through this file must route a launch
     * past onboarding and sign-in.
     */
    private val prefs = AppPreferences(SharedPreferencesStore(app.getSharedPreferences("dalnefen_preferences", 0)))
    private val email = "ann${System.nanoTime()}@example.com"
    private lateinit var token: String

    @Before
    fun setUp() {
        prepareDevice(app)
        prefs.setOnBoardingShown(true)
        prefs.setLoginSkipped(true)
        // resultCode is static and the tab test expects it to become 2, so it starts each test at
        // 0.
        SharedState.resultCode = 0
        // The registered user's token; post() seeds posts as this user unless another token is
        // given.
        token = backend.register(email)
    }

    @After
    fun tearDown() {
        DalnefenAccountManager(app).removeAccounts()
        prefs.setUserToken(null)
        SharedState.currentUser = null
    }

    private fun url(path: String) = BuildConfig.BASE_URL + path
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    private fun post(styleId: Int, user: String = token) = backend.post(styleId, user)

    /**
     * Up to 1000 rounds of idle and a 10 ms sleep; read runs after each idle, so it sees
     * main-thread work already done. Returns the first non-null value, or fails with
     * AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java), signedIn: Boolean = false): MainActivity {
        // The account is added before the activity is built, so it already exists when the
        // activity starts.
        if (signedIn) DalnefenAccountManager(app).addAccount(Credentials(email, "secret1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // takeIf yields the activity only once the nav controller's current destination is
        // homeFragment.
        await { activity.takeIf { Navigation.findNavController(it, R.id.main_nav_host).currentDestination?.id == R.id.homeFragment } }
        return activity
    }

    private fun MainActivity.selectTab(index: Int) {
        requireViewById<TabLayout>(R.id.home_tab_layout).getTabAt(index)!!.select()
        // Idling lets the tab selection reach the pager and its listeners before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row at [position] of the shown list, once it is laid out. */
    private fun MainActivity.row(list: Int, position: Int): View = await {
        findViewById<RecyclerView>(list)?.let { rv ->
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 20000)
            rv.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    /**
     * Depth-first, so fragments nested in child managers, such as sheets and dialogs, are found
     * too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    private fun MainActivity.shown() = fragments(supportFragmentManager)

    /**
     * Each call takes the next started intent off Robolectric's queue, so a later call sees only
     * intents started since.
     */
    private fun MainActivity.started(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun homeHasThreeTabsAndRestoresTheLastOne() {
        val activity = launch()
        val tabs = activity.requireViewById<TabLayout>(R.id.home_tab_layout)
        assertEquals(listOf(R.string.tab_text_for_you, R.string.tab_text_photo, R.string.tab_text_video).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        activity.selectTab(2)
        assertEquals(2, activity.requireViewById<ViewPager2>(R.id.homePager).currentItem)
        assertEquals(2, SharedState.resultCode)

        // A second launch is expected to bring the pager back to tab 2, the index stored in
        // SharedState.resultCode.
        val again = launch()
        assertEquals(2, await { again.requireViewById<ViewPager2>(R.id.homePager).currentItem.takeIf { it == 2 } })
    }

    @Test
    fun tryOnAFreeStyleOpensTheEditorAndAPremiumOneTheSubscriptionSheet() {
        val bob = backend.register("bob${System.nanoTime()}@example.com")
        backend.subscribe(bob)
        // A style-3 post by a subscribed user and a style-1 post by the test user; the test
        // expects row 0 to open the editor with styleId 1 and row 1 to show the subscription sheet
        // together with the sign-in dialog.
        post(3, bob)
        post(1)
        val activity = launch()
        activity.row(R.id.rv_feed, 0).requireViewById<View>(R.id.btn_try).performClick()
        val editor = await { activity.started() }
        assertEquals(PhotoActivity::class.java.name, editor.component?.className)
        assertEquals(1, editor.extras!!.getInt("styleId"))
        assertNotNull(editor.extras!!.getString("styleName"))

        activity.row(R.id.rv_feed, 1).requireViewById<View>(R.id.btn_try).performClick()
        await { activity.shown().takeIf { all -> all.any { it is SubscriptionFragment } && all.any { it is SignInDialogFragment } } }
    }

    @Test
    fun theSinglePostOpensFromTheNotificationWithItsPost() {
        post(1)
        // The first feed item is fetched straight from the backend with the user's token and
        // passed as the "feed" extra as JSON text.
        val item = json(Fuel.get(url("feeds")).header("Authorization", "Bearer $token").responseString().third.get())
            .getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("feed", item.toString()))
        val single = await { activity.shown().filterIsInstance<ForYouSinglePostFragment>().firstOrNull()?.view }
        assertEquals(View.VISIBLE, single.requireViewById<View>(R.id.feedInclude).visibility)
        assertEquals(item.getAsJsonObject("user").get("user_name")?.asString,
            single.requireViewById<View>(R.id.feedInclude).requireViewById<android.widget.TextView>(R.id.name).text.toString().ifEmpty { null })
    }

    @Test
    fun aReportWithAReasonIsSent() {
        post(1)
        val activity = launch(signedIn = true)
        activity.row(R.id.rv_feed, 0).requireViewById<View>(R.id.btn_report).performClick()
        val sheet = await { activity.shown().firstOrNull { it is report.ReportFragment }?.view }
        sheet.requireViewById<View>(R.id.reportButton).performClick()
        val reason = await {
            sheet.findViewById<RecyclerView>(R.id.reportList)?.let { rv ->
                rv.measure(0, 0); rv.layout(0, 0, 1080, 4000); rv.findViewHolderForAdapterPosition(0)?.itemView
            }
        }
        reason.performClick()
        assertEquals("Thank you, your report has been received.", await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun theStyleTabsOpenThePhotoAndVideoEditors() {
        val activity = launch()
        activity.selectTab(1)
        activity.row(R.id.recyclerViewPhotoFeed, 0).requireViewById<View>(R.id.imageCover).performClick()
        assertEquals(PhotoActivity::class.java.name, await { activity.started() }.component?.className)
        activity.selectTab(2)
        activity.row(R.id.rv_video_styles, 0).performClick()
        assertEquals(VideoActivity::class.java.name, await { activity.started() }.component?.className)
        // an ad row is an ad holder, and a tap on it starts no editor
        val styles = activity.requireViewById<RecyclerView>(R.id.rv_video_styles)
        // Waits until the paged snapshot holds an ad item and takes the index of the first.
        val at = await { (styles.adapter as VideoFeedAdapter).snapshot().indexOfFirst { it?.isAd == true }.takeIf { it >= 0 } }
        val ad = activity.row(R.id.rv_video_styles, at)
        assertTrue(styles.getChildViewHolder(ad) is VideoFeedAdapter.AdViewHolder)
        ad.performClick()
        // The earlier intents were already taken off the queue, so null means the ad tap started
        // nothing.
        assertNull(activity.started())
    }

}
