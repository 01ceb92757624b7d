/*
 * Builds the settings menu as a list of MenuItem2 entries and publishes it through stateHolder as
 * MenuState values; taps then surface as ItemAction states or direct calls on SocialShare. Each
 * SettingsIntent is mapped by toAction to a MenuAction, which handleAction runs; GetMenuItems must
 * come first, because buildMenu is what sets the shared isPro flag and menuItems list that later
 * actions read. Menu building has two stages: a base list is built at once, then a coroutine works
 * out pro status and, for pro users with sync on, adds subscription entries to the front before
 * emitting. Rating the app chains requestReview, launchReviewFlow and onReviewFlowDone through
 * Play Core task listeners.
 */
package ai.dalnefen.android.ui.settings.home

import ai.dalnefen.android.BuildConfig
import ai.dalnefen.android.R
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel
import ai.dalnefen.android.ui.settings.sections.terms.TermsOfUseFragment
import app.analytics.AnalyticsTracker
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.share.SocialShare
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.DataResult
import javax.inject.Inject
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.menu.MenuAction
import settings.menu.MenuItem2
import settings.menu.MenuState
import app.privacy.PrivacyPolicyFragment
import settings.menu.MenuItem
import app.repository.LocalDataRepository
import app.repository.ProfileRepository
import app.ui.ShareHelper

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val externalAppManager: SocialShare,
    private val localDataRepo: LocalDataRepository,
    private val profileRepository: ProfileRepository
) : BaseMviViewModel<SettingsIntent, MenuAction, MenuState>() {

    /**
     * Set only inside buildMenu's coroutine, so it reads false until that has run; the Snapchat
     * branch of handleAction picks its URL from it.
     */
    private var isPro = false

    /**
     * Holds the same list object that buildMenu's coroutine later extends in place, so once the
     * subscription entries are added they appear here too.
     */
    private var menuItems: ArrayList<MenuItem>? = null


    /**
     * Reverts the watermark entry after the server refuses a change. The list is copied so the
     * posted state is a new instance. postValue is used because the caller runs on Dispatchers.IO.
     */
    private fun updateWatermarkItem() {
        val menu = menuItems ?: return
        val mutatedList = ArrayList(menu)
        // This method is reached only from the watermark switch callback, and that entry is added
        // only in the pro branch of buildMenu, so the lookup relies on that entry being in
        // menuItems.
        val index = mutatedList.indexOfFirst { it.title == R.string.menu_item_watermark }

        var item = mutatedList[index]
        // Rebuilds the item with its title, switch flag, footer flag, action and callback
        // unchanged, passing true as the last argument.
        item = item.copy(item.title, item.hasSwitch(), item.isFooter, item.action, item.switchCheckedFunc, true)

        mutatedList[index] = item

        val menuState = MenuState.MenuItems(mutatedList, isPro)
        stateHolder.postValue(menuState)
    }

    private fun buildMenu(activity: AppCompatActivity) {
        // The item lambdas live on in view-model state after this call. Holding the activity
        // weakly lets it be collected, and each lambda that needs it returns without doing
        // anything once it is gone.
        val activityRef = WeakReference(activity)
        // build the first part of the menu
        val menu = arrayListOf(
            MenuItem2(title = R.string.menu_item_rate_app, action = {
                val activity = activityRef.get() ?: return@MenuItem2
                requestReview(activity = activity)
            }),
            MenuItem2(title = R.string.menu_item_share_app, action = {
                val activity = activityRef.get() ?: return@MenuItem2
                shareApp(activity = activity)
            }),
            MenuItem2(),
            MenuItem2(title = R.string.menu_item_hints, action = {
                AnalyticsTracker.logEvent(
                    "menu_choose", "hints"
                )

                stateHolder.setValue(
                    MenuState.ItemAction(R.id.actionToHintsPagerFragment)
                )
            }),
            MenuItem2(),
            MenuItem2(
                title = R.string.menu_item_share_photos,
                hasSwitch = true,
                switchCheckedFunc = { value: Boolean ->
                    if (localDataRepo.isSyncEnabled()) {
                        // The preference is written only while sync is on. The switch's starting
                        // state follows the same rule: it is checked only when both sync and
                        // save-in-feed are true.
                        localDataRepo.setSaveInFeedChecked(value)
                    } else {
                        // With sync off, the toggle is not stored and only a NoOp state is
                        // emitted.
                        stateHolder.postValue(MenuState.NoOp.INSTANCE)
                    }
                },
                switchHasChecked = localDataRepo.isSyncEnabled()
                        && localDataRepo.isSaveInFeedChecked()
            ),
            MenuItem2(),
            MenuItem2(title = R.string.account_settings, action = {
                if (localDataRepo.isSyncEnabled()) {
                    AnalyticsTracker.logEvent(
                        "menu_choose",
                        "my account"
                    )
                    // With sync on, the account entry emits ItemAction with 0 as its value instead
                    // of a resource id.
                    stateHolder.setValue(
                        MenuState.ItemAction(0)
                    )
                } else {
                    // Without sync, the same tap routes to the auth destination instead.
                    stateHolder.setValue(
                        MenuState.ItemAction(R.id.toAuthActivity)
                    )
                }
            }),
            MenuItem2(),
            MenuItem2(title = R.string.menu_item_privacy_policy, action = {
                AnalyticsTracker.logEvent(
                    "menu_choose", "privacy policy"
                )
                val activity = activityRef.get() ?: return@MenuItem2
                PrivacyPolicyFragment.LAUNCHER.show(activity.supportFragmentManager)
            }),
            MenuItem2(title = R.string.menu_item_terms_of_use, action = {
                AnalyticsTracker.logEvent(
                    "menu_choose", "terms of use"
                )
                val activity = activityRef.get() ?: return@MenuItem2
                TermsOfUseFragment.LAUNCHER.show(activity.supportFragmentManager)
            }),
            MenuItem2(),
            MenuItem2(title = R.string.menu_item_about, action = {
                AnalyticsTracker.logEvent(
                    "menu_choose", "about dalnefen"
                )

                stateHolder.setValue(
                    MenuState.ItemAction(R.id.toAboutFragment)
                )
            }),
            MenuItem2(title = R.string.menu_item_contact_us, action = {
                AnalyticsTracker.logEvent(
                    "menu_choose", "Contact us_send"
                )

                val activity = activityRef.get() ?: return@MenuItem2
                val supportEmail = activity.getString(R.string.support_email_address)

                externalAppManager.sendEmail(activity, supportEmail, null)
            }),
        )

        // Pro status may need a network read, so the choice of menu shape and the emission happen
        // in this coroutine rather than right away.
        viewModelScope.launch {

            isPro = isProUser()

            // Both conditions are needed for the extra entries. For example, a pro user with sync
            // off gets the base menu with the flag false, while isPro itself stays true for the
            // Snapchat choice.
            if (!localDataRepo.isSyncEnabled() || !isPro) {
                stateHolder.setValue(
                    MenuState.MenuItems(menu, false)
                )
                return@launch
            }

            // subscription entries are prepended for pro users
            menu.add(0, MenuItem2())
            // Every entry is inserted at index 0, so the final order is the reverse of the add
            // calls. Traced through, the menu begins About Subscription, Cancel Subscription,
            // divider, Manage Subscription, Watermark, divider, and then the base menu.
            menu.add(
                0,
                MenuItem2(
                    title = R.string.menu_item_watermark,
                    hasSwitch = true,
                    switchCheckedFunc = { value: Boolean ->

                        AnalyticsTracker.logEvent(
                            "menu_choose", "Watermark"
                        )

                        viewModelScope.launch(Dispatchers.IO) {
                            // The server is updated first. Only on success is the local copy
                            // changed; on failure the UI switch is reset through
                            // updateWatermarkItem. The switch starts checked when no local profile
                            // exists.
                            val result = profileRepository.enableWatermark(value)
                            if (result) {
                                localDataRepo.enableWatermark(value)
                            } else {
                                updateWatermarkItem()
                            }
                        }
                    },
                    switchHasChecked = localDataRepo.getProfile()?.watermark
                        ?: true
                )
            )

            // Opens the Play Store subscription page for this app's own application id. Nothing
            // happens if the activity is gone.
            menu.add(
                0,
                MenuItem2(
                    title = R.string.menu_item_manage_subscription,
                    action = {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "Manage Subscription"
                        )

                        val activity = activityRef.get() ?: return@MenuItem2
                        externalAppManager.openSubscriptionsInPlayStore(activity, BuildConfig.APPLICATION_ID)
                    }
                )
            )
            // Divider placed between the two subscription-help entries and the management entries
            // once all insertions are done.
            menu.add(0, MenuItem2())
            menu.add(
                0,
                MenuItem2(
                    title = R.string.menu_item_cancel_subscription,
                    action = {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "How to Cancel Subscription"
                        )

                        stateHolder.setValue(
                            MenuState.ItemAction(R.id.toCancelSubscriptionFragment)
                        )
                    }
                )
            )
            menu.add(
                0,
                MenuItem2(
                    title = R.string.menu_item_about_subscription,
                    action = {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "About Subscription"
                        )

                        stateHolder.setValue(
                            MenuState.ItemAction(R.id.to_aboutSubscriptionFragment)
                        )
                    }
                )
            )

            // Emitted with true only in the pro path, which is the only path that has the
            // prepended entries.
            stateHolder.setValue(
                MenuState.MenuItems(menu, true)
            )
        }

        // Runs straight after launch, so it stores the base list reference; any later insertions
        // made by the coroutine show up through that same reference.
        menuItems = menu
    }

    /**
     * A locally cached profile wins and avoids the network. Without one, the remote profile
     * decides, and any failure counts as not pro.
     */
    private suspend fun isProUser(): Boolean {
        val prof = localDataRepo.getProfile()
        if (prof != null) return prof.isProAccount

        val result = profileRepository.getProfile()
        return when (result) {
            is DataResult.DataResultFailure -> false

            is DataResult.DataResultSuccess -> result.data.isPro()
        }
    }

    /**
     * Both the review request and the review launch are asynchronous Play Core tasks, so each step
     * continues in a completion listener rather than returning a value.
     */
    private fun requestReview(activity: Activity) {
        AnalyticsTracker.logEvent(
            "menu_choose", "rate app menu"
        )

        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            launchReviewFlow(
                manager = manager, ctx = activity, task = task
            )
        }
    }

    private fun launchReviewFlow(
        manager: ReviewManager,
        ctx: Activity,
        task: Task<ReviewInfo>
    ) {
        // The non-null assertion is reached only inside the success branch, where the task has
        // produced its ReviewInfo.
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result!!
            // The activity passed in here is held strongly by the listeners until they fire.
            val flow = manager.launchReviewFlow(ctx, reviewInfo)
            flow.addOnCompleteListener { launchReviewTask ->
                onReviewFlowDone(
                    ctx = ctx, task = launchReviewTask
                )
            }
        } else {
            // on error, open the app page in the Play Store instead
            externalAppManager.openAppInPlayStore(
                ctx, BuildConfig.APPLICATION_ID
            )
        }
    }

    private fun onReviewFlowDone(
        ctx: Activity,
        task: Task<Void>
    ) {
        // Once the in-app flow has ended, the store page is opened as well, so the user reaches
        // the listing even if no review dialog was shown.
        if (task.isComplete) {
            // rate app
            AnalyticsTracker.logEvent(
                "action", "Rate App"
            )

            // open the app page in the Play Store
            externalAppManager.openAppInPlayStore(
                ctx, BuildConfig.APPLICATION_ID
            )
        }
    }

    /**
     * The share text is the Play Store URL built by filling this app's application id into the
     * google_play_url string resource.
     */
    private fun shareApp(activity: Activity) {
        AnalyticsTracker.logEvent(
            "menu_choose", "share app"
        )

        val app = activity.getString(R.string.google_play_url, BuildConfig.APPLICATION_ID)
        val title = activity.getString(R.string.share_app_title)
        ShareHelper.shareText(
            activity, app, title
        )
    }

    /**
     * Each branch logs an analytics event before leaving the app, except Snapchat, which logs
     * nothing.
     */
    override fun handleAction(action: MenuAction) {
        when (action) {
            is MenuAction.GetMenuItems -> {
                // The activity carried by the action is used only here and is kept only weakly in
                // the item lambdas.
                buildMenu(action.activity)
            }

            is MenuAction.OpenSocial -> {
                // Each network opens a page identified by a string resource read through the
                // context carried by the action.
                when (action.socialApp) {
                    SocialNetwork.FACEBOOK -> {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "facebook"
                        )

                        externalAppManager.openFacebookPage(
                            action.ctx,
                            action.ctx.getString(R.string.dalnefen_facebook_url)
                        )
                    }

                    SocialNetwork.TWITTER -> {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "twitter"
                        )

                        externalAppManager.openTwitterPage(
                            action.ctx,
                            action.ctx.getString(R.string.twitter_app_id)
                        )
                    }

                    SocialNetwork.INSTAGRAM -> {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "instagram"
                        )

                        externalAppManager.openInstagramPage(
                            action.ctx,
                            action.ctx.getString(R.string.instagram_app_id)
                        )
                    }

                    SocialNetwork.TIKTOK -> {
                        AnalyticsTracker.logEvent(
                            "menu_choose", "tik tok"
                        )

                        externalAppManager.openTikTokPage(
                            action.ctx,
                            action.ctx.getString(R.string.tik_tok_app_id)
                        )
                    }

                    SocialNetwork.SNAPCHAT -> {
                        // Reflects the status found by the last buildMenu run; before that run it
                        // is false, so the non-pro URL is used.
                        if (isPro) {
                            externalAppManager.openSnapchatPage(
                                action.ctx,
                                action.ctx.getString(R.string.snapchat_pro_app_url)
                            )
                        } else {
                            externalAppManager.openSnapchatPage(
                                action.ctx,
                                action.ctx.getString(R.string.snapchat_app_url)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each intent maps to one action. The five social click intents collapse into OpenSocial,
     * differing only in the SocialNetwork value, and the context travels with them.
     */
    override fun toAction(intent: SettingsIntent): MenuAction {
        return when (intent) {
            is SettingsIntent.GetMenuItems ->
                MenuAction.GetMenuItems(intent.activity)

            is SettingsIntent.FacebookClick ->
                MenuAction.OpenSocial(intent.ctx, SocialNetwork.FACEBOOK)

            is SettingsIntent.InstagramClick ->
                MenuAction.OpenSocial(intent.ctx, SocialNetwork.INSTAGRAM)

            is SettingsIntent.TikTokClick ->
                MenuAction.OpenSocial(intent.ctx, SocialNetwork.TIKTOK)

            is SettingsIntent.TwitterClick ->
                MenuAction.OpenSocial(intent.ctx, SocialNetwork.TWITTER)

            is SettingsIntent.SnapchatClick ->
                MenuAction.OpenSocial(intent.ctx, SocialNetwork.SNAPCHAT)
        }
    }
}
