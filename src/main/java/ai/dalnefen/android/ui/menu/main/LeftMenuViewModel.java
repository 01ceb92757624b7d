/*
 * Builds the left menu as an array of MenuItem2 entries and publishes it through a single-event
 * live data. Each entry pairs a string resource with a no-argument action. An action that runs
 * logs a "menu_choose" analytics event, then either posts an R.id value on a second single-event
 * live data or passes the live activity to SocialShare or ShareHelper. Both live data objects are
 * reached only through getters indexed into the static delegatedProperties array. getMenuItems
 * emits nothing until loadMenu has run.
 */
package ai.dalnefen.android.ui.menu.main;

import ai.dalnefen.android.BuildConfig;
import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseViewModel;
import events.SingleEventLiveData;
import ai.dalnefen.android.livedata.SingleLiveEvent;
import ai.dalnefen.android.managers.Analytics;
import app.share.SocialShare;
import app.ui.ShareHelper;

import android.app.Activity;

import java.lang.ref.WeakReference;
import android.content.Context;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Holds no activity itself: activities arrive only as loadMenu arguments, and the menu actions
 * capture them weakly.
 */
public final class LeftMenuViewModel extends BaseViewModel {

    /**
     * Used by the rate, blog and social actions to open external pages. Each call gets the
     * activity or context current at click time, never a stored one.
     */
    private final SocialShare externalAppManager;
    /**
     * Each menu action that runs logs through this with event name "menu_choose" and a label
     * naming the chosen item.
     */
    private final Analytics analytics;

    /**
     * Delegate behind getMenuLiveData, read with delegatedProperties[0]. That index must stay
     * paired with the static block.
     */
    private final kotlin.properties.ReadOnlyProperty menuLiveData = new SingleLiveEvent<>();
    /**
     * Delegate behind getActionLiveData, read with delegatedProperties[1]. It carries the R.id
     * values posted by the hints, contact, privacy, terms and about actions.
     */
    private final kotlin.properties.ReadOnlyProperty actionLiveData = new SingleLiveEvent<>();

    // UI
    public final LiveData<MenuItem2[]> getMenuItems() {
        // Returns the menu stream typed as plain LiveData, so callers observe it through that type
        // rather than posting to it. It holds no value until loadMenu sets one.
        return getMenuLiveData();
    }

    /**
     * Observers receive the R.id value of the chosen in-app destination, for example
     * R.id.toAboutFragment after the about item is invoked.
     */
    public final SingleEventLiveData<Integer> getActionEvents() {
        return getActionLiveData();
    }


    /**
     * Both collaborators are stored as given, with no null check here.
     */
    public LeftMenuViewModel(
            SocialShare _externalAppManager,
            Analytics _analytics) {
        externalAppManager = _externalAppManager;
        analytics = _analytics;
    }


    // Operations

    public final void loadMenu(final Activity activity) {
        // Each action reads the activity passed to this call through a weak reference, so the
        // emitted items do not keep that activity alive.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Extends Lambda and implements Function0 so MenuItem2 can hold it as a Kotlin no-argument
        // function. Every action below repeats this shape.
        class RateAppAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                rateApp(activity);
                return Unit.INSTANCE;
            }

            /**
             * Arity 0 matches Function0, which takes no parameters.
             */
            RateAppAction() {
                super(0);
            }
        }

        class ShareAppAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                shareApp(activity);
                return Unit.INSTANCE;
            }

            ShareAppAction() {
                super(0);
            }
        }

        // Needs no activity, so, like the other in-app navigation actions, it still runs after the
        // weakly held activity is gone.
        class HintsAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // The $default mask 28 is binary 11100, which marks the third, fourth and fifth
                // parameters as defaulted. The three nulls passed for them are therefore replaced
                // by defaults, and only the event name and label count.
                Analytics.logEvent$default(analytics, "menu_choose", "hints", null, null, null, 28, null);
                // LiveData.setValue must be called on the main thread. The id set here is what
                // observers of getActionEvents receive.
                getActionLiveData().setValue(Integer.valueOf(R.id.actionToHintsPagerFragment));
                return Unit.INSTANCE;
            }

            HintsAction() {
                super(0);
            }
        }

        class ContactUsAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Analytics.logEvent$default(analytics, "menu_choose", "contact us", null, null, null, 28, null);
                getActionLiveData().setValue(Integer.valueOf(R.id.toContactUsFragment));
                return Unit.INSTANCE;
            }

            ContactUsAction() {
                super(0);
            }
        }

        class PrivacyPolicyAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Analytics.logEvent$default(analytics, "menu_choose", "privacy policy", null, null, null, 28, null);
                getActionLiveData().setValue(Integer.valueOf(R.id.toPrivacyPolicyFragment));
                return Unit.INSTANCE;
            }

            PrivacyPolicyAction() {
                super(0);
            }
        }


        class TermsOfUseAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Analytics.logEvent$default(analytics, "menu_choose", "terms of use", null, null, null, 28, null);
                getActionLiveData().setValue(Integer.valueOf(R.id.toTermsOfUseFragment));
                return Unit.INSTANCE;
            }

            TermsOfUseAction() {
                super(0);
            }
        }


        class AboutAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Analytics.logEvent$default(analytics, "menu_choose", "about acme", null, null, null, 28, null);
                getActionLiveData().setValue(Integer.valueOf(R.id.toAboutFragment));
                return Unit.INSTANCE;
            }

            AboutAction() {
                super(0);
            }
        }


        // Checks the weak reference before logging, so once the activity is collected nothing is
        // logged or opened.
        class FacebookAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                Analytics.logEvent$default(analytics, "menu_choose", "facebook", null, null, null, 28, null);
                // The URL resource is resolved through the activity when the item is clicked, not
                // when the menu was built.
                externalAppManager.openFacebookPage(
                        activity,
                        activity.getString(R.string.dalnefen_facebook_url)
                );
                return Unit.INSTANCE;
            }

            FacebookAction() {
                super(0);
            }
        }

        class InstagramAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                Analytics.logEvent$default(analytics, "menu_choose", "instagram", null, null, null, 28, null);
                // Unlike the Facebook action, the Instagram, Twitter and TikTok actions pass an
                // app-id string resource rather than a URL resource.
                externalAppManager.openInstagramPage(
                        activity,
                        activity.getString(R.string.instagram_app_id)
                );
                return Unit.INSTANCE;
            }

            InstagramAction() {
                super(0);
            }
        }

        class TwitterAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                Analytics.logEvent$default(analytics, "menu_choose", "twitter", null, null, null, 28, null);
                externalAppManager.openTwitterPage(
                        activity,
                        activity.getString(R.string.twitter_app_id)
                );
                return Unit.INSTANCE;
            }

            TwitterAction() {
                super(0);
            }
        }


        class TikTokAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                Analytics.logEvent$default(analytics, "menu_choose", "tik tok", null, null, null, 28, null);
                externalAppManager.openTikTokPage(
                        activity,
                        activity.getString(R.string.tik_tok_app_id)
                );
                return Unit.INSTANCE;
            }

            TikTokAction() {
                super(0);
            }
        }


        // Hands both logging and opening to openBlog after the same weak-reference check, as
        // RateAppAction and ShareAppAction do with their helpers.
        class BlogAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final Activity activity = activityRef.get();
                if (activity == null) return Unit.INSTANCE;
                openBlog(activity);
                return Unit.INSTANCE;
            }

            BlogAction() {
                super(0);
            }
        }

        // entries built with all default arguments (mask 3) have no title and no action
        final MenuItem2[] menuItems = new MenuItem2[] {
                new MenuItem2(0, null, 3, null),
                new MenuItem2(R.string.menu_item_rate_app, new RateAppAction()),
                new MenuItem2(R.string.menu_item_share_app, new ShareAppAction()),
                new MenuItem2(0, null, 3, null),
                new MenuItem2(R.string.menu_item_hints, new HintsAction()),
                new MenuItem2(0, null, 3, null),
                new MenuItem2(R.string.menu_item_contact_us, new ContactUsAction()),
                new MenuItem2(R.string.menu_item_privacy_policy, new PrivacyPolicyAction()),
                new MenuItem2(R.string.menu_item_terms_of_use, new TermsOfUseAction()),
                new MenuItem2(0, null, 3, null),
                new MenuItem2(R.string.menu_item_about, new AboutAction()),
                new MenuItem2(0, null, 3, null),
                new MenuItem2(R.string.menu_item_facebook, new FacebookAction()),
                new MenuItem2(R.string.menu_item_instagram, new InstagramAction()),
                new MenuItem2(R.string.menu_item_twitter, new TwitterAction()),
                new MenuItem2(R.string.menu_item_tiktok, new TikTokAction()),

                new MenuItem2(R.string.menu_item_blog, new BlogAction())
        };

        // Publishing replaces any earlier array. Calling loadMenu again with a new activity
        // therefore rebinds every action to that activity.
        getMenuLiveData().setValue(menuItems);
    }

    /**
     * Logs the choice, then opens the store page for BuildConfig.APPLICATION_ID, the package of
     * the running build.
     */
    private void rateApp(Context context) {
        Analytics.logEvent$default(analytics, "menu_choose", "rate app menu", null, null, null, 28, null);
        externalAppManager.openAppInPlayStore(context, BuildConfig.APPLICATION_ID);
    }

    /**
     * The shared text is the R.string.google_play_url format with BuildConfig.APPLICATION_ID as
     * its argument. R.string.share_app_title is passed as the title.
     */
    private void shareApp(Activity activity) {
        Analytics.logEvent$default(analytics, "menu_choose", "share app", null, null, null, 28, null);
        ShareHelper.shareText(
                activity,
                activity.getString(R.string.google_play_url, BuildConfig.APPLICATION_ID),
                activity.getString(R.string.share_app_title)
        );
    }

    /**
     * Logs the "blog" label, then opens R.string.dalnefen_blog_url in a browser through
     * SocialShare.
     */
    private void openBlog(Context context) {
        Analytics.logEvent$default(analytics, "menu_choose", "blog", null, null, null, 28, null);
        externalAppManager.openInBrowser(
                context,
                context.getString(R.string.dalnefen_blog_url)
        );
    }


    // Handle Live Data
    private SingleEventLiveData<MenuItem2[]> getMenuLiveData() {
        // Resolves the delegate with this and delegatedProperties[0], then casts the result. The
        // cast is unchecked, so the delegate must yield a SingleEventLiveData of MenuItem2 arrays
        // or callers fail with ClassCastException.
        return (SingleEventLiveData<MenuItem2[]>)menuLiveData.getValue(this, delegatedProperties[0]);
    }

    /**
     * Same lookup with delegatedProperties[1], which yields the id stream the navigation actions
     * post to.
     */
    private SingleEventLiveData<Integer> getActionLiveData() {
        return (SingleEventLiveData<Integer>)actionLiveData.getValue(this, delegatedProperties[1]);
    }


    static {
        // property references used by the live data delegates
        final KProperty<Object>[] properties = new KProperty[2];
        // Each PropertyReference1Impl describes a Kotlin property by owner class, name and getter
        // signature. These are the KProperty arguments handed to the delegates' getValue.
        PropertyReference1Impl menuProperty = new PropertyReference1Impl(LeftMenuViewModel.class, "_menuMutableLiveData", "get_menuMutableLiveData()Lai/dalnefen/android/base/viewmodel/SingleLiveEvent;", 0);
        Reflection.property1(menuProperty);
        // Index 0 must match getMenuLiveData, and index 1 must match getActionLiveData.
        properties[0] = menuProperty;
        PropertyReference1Impl actionProperty = new PropertyReference1Impl(LeftMenuViewModel.class, "_actionMutableLiveData", "get_actionMutableLiveData()Lai/dalnefen/android/base/viewmodel/SingleLiveEvent;", 0);
        Reflection.property1(actionProperty);
        properties[1] = actionProperty;
        // Java allows assigning a static field by simple name in a static block even though the
        // field is declared later in the source.
        delegatedProperties = properties;
    }

    /**
     * Shared by all instances and filled once during class initialization, before any getter can
     * read it.
     */
    private final static KProperty<Object>[] delegatedProperties;
}
