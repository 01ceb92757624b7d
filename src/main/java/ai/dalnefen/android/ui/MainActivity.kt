/*
 * Hosts the main navigation graph and sends incoming intents to screens or dialogs: a fragment id
 * from LAUNCHER.start, plus notification extras "feed" and "video". It also watches the view model
 * and the app-wide events to show the update, sign-in and open-draft dialogs. Two prompts are
 * skipped for premium users: an interstitial ad, reached when countStyleViewed counts to 4, and a
 * subscription popup, shown once the stored launch count passes a resource limit. The cached
 * premium flag is refreshed from viewModel.isPremium() in onResume, showSubscribePopup and
 * countStyleViewed.
 */
package ai.dalnefen.android.ui

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.dialogs.LoggedOutBottomSheetDialogFragment
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment
import ai.dalnefen.android.ui.viewmodel.MainViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.dialog.SimpleDialogFragmentArgs
import app.databinding.MainActivityBinding
import app.foryou.post.ForYouSinglePostFragment
import app.premium.SubscriptionFragment
import app.profile.ProfileFragmentArgs
import profile.ProfileHomeFragmentArgs
import app.share.AppEvents
import app.share.AppPreferences
import app.ui.ActivityUtils
import app.ui.DeviceUtils
import app.ui.UriBitmapLoader
import app.ui.navigateSafely
import app.ui.NavControllerUtils
import app.analytics.AnalyticsTracker
import app.signin.SignInNavigator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.VideoNotificationResponse
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

	/* Injected props */

	@Inject lateinit var localDataManager: AppPreferences
	@Inject lateinit var globalEvent: AppEvents

	/* Private props */

	private val navController by lazy { Navigation.findNavController(this, R.id.main_nav_host) }
	/**
	 * Holds a loaded ad from onAdLoaded until it is shown; set back to null when a load fails or
	 * the ad appears.
	 */
	private var interstitialAd: InterstitialAd? = null
	/**
	 * Counts countStyleViewed calls since the last ad; an ad is requested only when it reaches
	 * exactly 4.
	 */
	private var adAttemptCount = 0
	private val adRequest by lazy { AdRequest.Builder().build() }

	/**
	 * Cached result of viewModel.isPremium(), read by the ad and subscription checks.
	 */
	private var premium = false

	// Main Activity UI and Data Management
	private val viewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

	override fun onSupportNavigateUp() = navController.navigateUp()

	override fun onCreate(savedInstanceState: Bundle?) {
		// The theme is applied before super.onCreate so that it is in place before any view is
		// inflated.
		setTheme(R.style.MainLayoutStyle)
		super.onCreate(savedInstanceState)

		// The callback goes to showInitStatus, which has an empty body.
		MobileAds.initialize(this) { status: InitializationStatus -> showInitStatus(status) }

		// Check if the device has a camera
		if (!DeviceUtils.hasCamera(this)) {
			// The rest of onCreate still runs; only the dialog's OK button closes the activity.
			showNoCameraDialog()
		}

		// Check if there new app version available
		viewModel.appVersion.observe(this, ::showUpdateDialog)

		// From here on navController can be resolved.
		val mainBinding = ActivityUtils.setContentViewBinding<MainActivityBinding>(
			this,
			R.layout.activity_main
		)

		// Both observers are bound to this activity's lifecycle, and onDestroy also removes them.
		globalEvent.userLoggedOutLiveData.observe(this, ::showSignInDialog)
		globalEvent.userVideoReadyLiveData.observe(this, ::showDraftDialog)

		// Load initial data
		viewModel.loadData()

		// Keep the screen bright
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		// Display subscription popup
		showSubscribePopup()
	}

	private fun showInitStatus(status: InitializationStatus) {
	}

	override fun onDestroy() {
		globalEvent.userLoggedOutLiveData.removeObservers(this)
		globalEvent.userVideoReadyLiveData.removeObservers(this)
		super.onDestroy()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		handleIntent(intent)
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		// Hands the saved bundle back to the nav controller after the framework restores its own
		// state.
		savedInstanceState.let(navController::restoreState)
	}

	override fun onResume() {
		super.onResume()
		// Refreshes the cached premium flag each time the activity comes to the foreground.
		lifecycleScope.launch {
			premium = viewModel.isPremium()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		navController.saveState()
	}

	override fun onStart() {
		super.onStart()

		NavControllerUtils.navigateSafely(navController, R.navigation.main_navigation, null)
		// Reads the activity's current intent, so extras not removed after use are handled again
		// on a later onStart.
		handleIntent(intent)
		// Enable the data message from firebase
		enableNotifications()
	}

	private fun showUpdateDialog(version: Int) {
		// Only versions above 30 open the dialog, and its positive button passes this activity to
		// viewModel.startUpdate.
		if (version > 30) {
			val dialog = (SimpleDialogFragment.Companion as SimpleDialogFragment.Companion).newInstance(
				R.string.update_text,
				R.string.update,
				R.string.cancel,
				null, getString(R.string.new_version_available)
			)
			dialog.setPositiveAction {
				viewModel.startUpdate(this)
			}
			dialog.showIfNotShowing(supportFragmentManager)
		}
	}

	// This method is used to handle intent data from another app
	// There are 2 types of action we handle here
	// 1. "ACTION_SEND": This action type will receive a single data
	// 2. "ACTION_VIEW"
	private fun handleIntent(intent: Intent?) {
		// A null intent ends the method at once.
		intent ?: return

		// handle external project media file handle
		when (intent.action) {
			Intent.ACTION_SEND -> {
				// Only image MIME types go on; an EXTRA_STREAM that is not a Uri becomes null
				// before it reaches the loader.
				if (intent.type?.startsWith("image/") == true) {
					UriBitmapLoader.loadBitmapFromUriOrNull(intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri,
						this)
				}
			}
			Intent.ACTION_VIEW -> {
				if (intent.type?.startsWith("image/") == true) {
					UriBitmapLoader.loadBitmapFromUriOrNull(intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri,
						this)
				}
			}
		}

		// A value of 0 means no destination, which is the default from LAUNCHER.start; for
		// example, start(context) leaves navigation unchanged.
		intent.getIntExtra("fragment_res", 0).takeIf { it != 0 }?.let { fragmentRes ->
			if (fragmentRes == R.id.profileFragment) {
				// The profile destination gets explicit arguments, while any other id navigates
				// without arguments.
				navController.navigateSafely(
					fragmentRes, ProfileHomeFragmentArgs(false, true, -1).toBundle()
				)
			} else {
				navController.navigateSafely(fragmentRes)
			}
		}

		// redirection notification to feed
		intent
			.getStringExtra("feed")
			?.ifEmpty { null }
			?.let { data ->
				// navigate to foryou page
				val fragment = (ForYouSinglePostFragment.Companion as ForYouSinglePostFragment.Companion).newInstance(data)
				fragment.showDialog(supportFragmentManager, ForYouSinglePostFragment::class.java.name)
				// Removing the extra stops the same post dialog from opening again when onStart
				// handles the intent again.
				intent.removeExtra("feed")
			}

		// Redirect to profile video page
		intent
			.getStringExtra("video")
			?.ifEmpty { null }
			?.let { data ->
				val notification = Gson().fromJson(data, VideoNotificationResponse::class.java)
				// A notification without an id navigates with -1.
				val videoPostId = notification.id ?: -1
				// navigate to profile page
				navController.navigateSafely(
					R.id.profileFragment,
					args = ProfileFragmentArgs(true, false, videoPostId).toBundle()
				)
			}

	}

	/**
	 * A failed load still calls onResult, so the caller carries on without an ad; a successful
	 * load goes straight to showing it.
	 */
	private fun loadInterstitialAd(onResult: () -> Unit) {
		InterstitialAd.load(this, getString(R.string.adInterstitialUnitIdRelease), adRequest, object : InterstitialAdLoadCallback() {
			override fun onAdFailedToLoad(adError: LoadAdError) {
				Log.d("AdTag", adError.message)
				interstitialAd = null
				onResult()
			}

			override fun onAdLoaded(ad: InterstitialAd) {
				Log.d("AdTag", "Ad was loaded.")
				interstitialAd = ad
				showInterstitialIfReady(onResult)
			}
		})
	}

	private fun showInterstitialIfReady(onResult: () -> Unit) {
		if (interstitialAd != null) {
			// onResult runs after the ad is dismissed or fails to show, and the reference is
			// cleared once it appears, so a loaded ad is shown only once.
			interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
				override fun onAdDismissedFullScreenContent() {
					onResult()
				}

				override fun onAdFailedToShowFullScreenContent(adError: AdError) {
					onResult()
				}

				override fun onAdShowedFullScreenContent() {
					interstitialAd = null
				}
			}
			interstitialAd?.show(this)
			// Counting starts again from zero after a shown ad.
			adAttemptCount = 0
		} else {
			// reset the counter for next time again
			adAttemptCount = 3
			Log.d("AdTag", "The interstitial ad wasn't ready yet.")
		}
	}

	private fun showNoCameraDialog() {
		val alert = AlertDialog.Builder(this)
		alert.setIcon(android.R.drawable.ic_dialog_alert)
		alert.setTitle(R.string.title_warning)
		alert.setMessage(R.string.your_device_need_to_have_camera_to_use_this_app)
		// OK finishes the activity and then dismisses the dialog.
		alert.setPositiveButton(R.string.label_ok) { dialogInterface, _ ->
			finish()
			dialogInterface.dismiss()
		}
		alert.show()
	}

	private fun showSignInDialog(show: Boolean) {
		if (show) {
			// A true value opens the sign-in navigator and the sign-in dialog; false does nothing.
			SignInNavigator.navigate(this)
			SignInDialogFragment.show(supportFragmentManager)
		}
	}

	private fun showSubscribePopup() {
		lifecycleScope.launch {
			premium = viewModel.isPremium()
			val launchNeed = resources.getInteger(R.integer.premium_dialog_show_count)
			// The check is strict: with a limit of 5, a count of 6 shows the popup and resets the
			// count to 0, while 5 does not.
			if (!premium && localDataManager.appLaunchCount > launchNeed) {
				localDataManager.appLaunchCount = 0
				SubscriptionFragment().let { it.showDialog(supportFragmentManager, it.javaClass.name) }
			}
		}
	}

	// show a simple dialog to confirm opening the draft
	private fun showDraftDialog(pair: Pair<Int, String>) {
		// The first value is passed as the dialog's title, and the second is JSON that is parsed
		// only when the positive button is tapped.
		val title = pair.first
		val data = pair.second

		val dialog = (SimpleDialogFragment.Companion as SimpleDialogFragment.Companion).fromArgs(
			SimpleDialogFragmentArgs(
				R.string.open_draft,
				R.string.cancel,
				title, null, null, false, null
			)
		)
		dialog.setPositiveAction {
			val notification = Gson().fromJson(data, VideoNotificationResponse::class.java)
			val videoPostId = notification.id ?: -1
			// navigate to profile page
			navController.navigateSafely(
				R.id.profileFragment,
				args = ProfileFragmentArgs(true, false, videoPostId).toBundle()
			)
		}
		dialog.showIfNotShowing(supportFragmentManager)
	}

	private fun enableNotifications() {
		// Turns on Firebase Messaging auto-initialisation each time onStart runs.
		FirebaseMessaging.getInstance().isAutoInitEnabled = true
	}

	/**
	 * Trace for a non-premium user: calls 1 to 3 run onResult directly, and call 4 loads an ad, so
	 * onResult waits until the ad is dismissed or fails.
	 */
	fun countStyleViewed(onResult: () -> Unit) {
		lifecycleScope.launch {
			premium = viewModel.isPremium()

			// Display interstitial ad
			adAttemptCount++
			if (adAttemptCount == 4 && !premium) { // display ad on every 4th view
				loadInterstitialAd(onResult)
			} else {
				onResult()
			}
		}
	}

	/**
	 * Opens sign-in, shows the logged-out sheet, pops back to the home destination while keeping
	 * it, logs the event and selects tab 0.
	 */
	fun logOut() {
		SignInNavigator.navigate(this)

		(LoggedOutBottomSheetDialogFragment.Companion as LoggedOutBottomSheetDialogFragment.Companion).show(supportFragmentManager)
		// Click log out then back to home tab
		navController.popBackStack(R.id.homeFragment, false)
		AnalyticsTracker.INSTANCE.logEvent("action", "Log out_Account", "Log out_Account", null, null)
		// reset slide tab pager
		globalEvent.selectTab(0)
	}

	/** The older face scan's call when the camera permission is missing: the app's settings dialog. */
	fun showPermissionRequiredDialog() {
		// Hands the permission prompt to ActivityUtils with this activity.
		app.ui.ActivityUtils.showCameraPermissionDialog(this)
	}

	companion object LAUNCHER {
		/**
		 * fragmentRes defaults to 0, which handleIntent treats as no destination.
		 */
		fun start(context: Context, @IdRes fragmentRes: Int = 0) {
			Intent(context, MainActivity::class.java)
				.apply {
					putExtra("fragment_res", fragmentRes)
				}
				.let(context::startActivity)
		}
	}

}
