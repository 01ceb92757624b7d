/*
 * Settings menu view model: loadMenu builds a fixed array of fifteen LeftMenuItem entries and
 * posts it to the menu live data. Each entry either is built with default arguments or pairs a
 * string resource with an action. Every action first logs an Analytics menu_choose event. Rate,
 * share, blog and the social links then act on the spot through the activity. Contact, privacy,
 * terms and about instead post a navigation action id to the action live data, which
 * FragmentLeftMenuMain turns into navigation. Both live data values are held by LiveDataProperty
 * delegates and looked up with the property references built in the static block.
 */
package ai.dalnefen.android.application.menu.main;

import ai.dalnefen.android.BuildConfig;
import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseViewModel;
import ai.dalnefen.android.base.viewmodel.SingleLiveEvent;
import ai.dalnefen.android.delegates.LiveDataProperty;
import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.helpers.AppSettings;
import ai.dalnefen.android.helpers.ExternalIntentHelper;
import ai.dalnefen.android.utils.ShareUtils;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import h.d0.d.k_2;
import h.d0.d.l;
import h.d0.d.q;
import h.d0.d.t;
import h.i0.g_2;
import h.w;

public final class LeftMenuViewModel extends BaseViewModel {

    /**
     * Index 0 belongs to the menu live data and index 1 to the action live data. Each getter
     * passes its own index to its own delegate, so this order and the getters must agree.
     */
    static final g_2[] propertyReferences;
    /**
     * Read only through the getters below, which cast what a() returns to SingleLiveEvent.
     */
    private final h.f0.a menuLiveDataDelegate = new LiveDataProperty();
    private final h.f0.a actionLiveDataDelegate = new LiveDataProperty();

    // Property descriptors passed to the live data delegates.
    static {
        g_2[] properties = new g_2[2];
        q menuProperty = new q(t.b(LeftMenuViewModel.class), "_menuMutableLiveData", "get_menuMutableLiveData()Lai/dalnefen/android/base/viewmodel/SingleLiveEvent;");
        t.d(menuProperty);
        properties[0] = menuProperty;
        q actionProperty = new q(t.b(LeftMenuViewModel.class), "_actionMutableLiveData", "get_actionMutableLiveData()Lai/dalnefen/android/base/viewmodel/SingleLiveEvent;");
        t.d(actionProperty);
        properties[1] = actionProperty;
        propertyReferences = properties;
    }

    private final SingleLiveEvent<Integer> get_actionMutableLiveData() {
        // Pairs the action delegate with propertyReferences[1]; swapping the index would hand this
        // delegate the menu property's descriptor.
        return (SingleLiveEvent) this.actionLiveDataDelegate.a(this, propertyReferences[1]);
    }

    private final SingleLiveEvent<LeftMenuItem[]> get_menuMutableLiveData() {
        return (SingleLiveEvent) this.menuLiveDataDelegate.a(this, propertyReferences[0]);
    }

    private final void openBlog(Context context) {
        // The 28 passed to logEvent$default marks the three trailing nulls as taking their
        // declared defaults; every menu action logs this way.
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "blog", null, null, null, 28, null);
        ExternalIntentHelper.INSTANCE.openUrl(context, context.getString(R.string.dalnefen_blog_url));
    }

    private final void rateApp(Context context) {
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "rate app menu", null, null, null, 28, null);
        // The app is marked as rated right after the store is launched, whether or not a rating is
        // actually left.
        ExternalIntentHelper.INSTANCE.openStore(context, BuildConfig.APPLICATION_ID);
        AppSettings.INSTANCE.setRated(true);
    }

    private final void shareApp(Activity activity) {
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "share app", null, null, null, 28, null);
        // The shared text is the google_play_url format string filled with the application id, so
        // it points at this build's own package.
        String string = activity.getString(R.string.google_play_url, new Object[]{BuildConfig.APPLICATION_ID});
        k_2.b(string, "activity.getString(R.str\u2026ildConfig.APPLICATION_ID)");
        String string2 = activity.getString(R.string.share_app_title);
        k_2.b(string2, "activity.getString(R.string.share_app_title)");
        ShareUtils.shareText(activity, string, string2);
    }

    /**
     * Callers get the SingleLiveEvent itself; FragmentLeftMenuMain only observes it.
     */
    public final SingleLiveEvent<Integer> getActionEvents() {
        return get_actionMutableLiveData();
    }

    /**
     * Typed as LiveData, so callers see the menu through the read-only type.
     */
    public final LiveData<LeftMenuItem[]> getMenuItems() {
        return get_menuMutableLiveData();
    }

    /**
     * Every call builds a new array and new action objects and posts them. The actions that need a
     * context keep the activity passed here, so they act on that activity even after later calls.
     */
    public final void loadMenu(final Activity activity) {
        k_2.c(activity, "activity");
        // Local action classes capture this view model and, where used, the activity, so they can
        // call the private helpers directly.
        final class RateAppAction extends l implements h.d0.c.a {
            public final void invoke() {
                rateApp(activity);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            RateAppAction() {
                super(0);
            }
        }
        final class ShareAppAction extends l implements h.d0.c.a {
            public final void invoke() {
                shareApp(activity);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            ShareAppAction() {
                super(0);
            }
        }
        // The navigation items only post a destination action id; the fragment observing
        // getActionEvents does the navigating.
        final class ContactUsAction extends l implements h.d0.c.a {
            public final void invoke() {
                Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "contact us", null, null, null, 28, null);
                get_actionMutableLiveData().l(R.id.toContactUsFragment);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            ContactUsAction() {
                super(0);
            }
        }
        final class PrivacyPolicyAction extends l implements h.d0.c.a {
            public final void invoke() {
                Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "privacy policy", null, null, null, 28, null);
                get_actionMutableLiveData().l(R.id.toPrivacyPolicyFragment);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            PrivacyPolicyAction() {
                super(0);
            }
        }
        final class TermsOfUseAction extends l implements h.d0.c.a {
            public final void invoke() {
                Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "terms of use", null, null, null, 28, null);
                get_actionMutableLiveData().l(R.id.toTermsOfUseFragment);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            TermsOfUseAction() {
                super(0);
            }
        }
        final class AboutAction extends l implements h.d0.c.a {
            public final void invoke() {
                Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "about acme", null, null, null, 28, null);
                get_actionMutableLiveData().l(R.id.toAboutFragment);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            AboutAction() {
                super(0);
            }
        }
        final class BlogAction extends l implements h.d0.c.a {
            public final void invoke() {
                openBlog(activity);
            }

            @Override
            public Object b() {
                invoke();
                return w.a;
            }

            BlogAction() {
                super(0);
            }
        }
        // The fifteen slots are laid out as follows. Indices 0, 3, 7 and 9 hold items built with
        // all defaults (mask 3 covers both parameters), each placed before a run of actions. The
        // runs are rate and share; then contact, privacy and terms; then about; then the four
        // social links and blog.
        LeftMenuItem[] leftMenuItemArr = new LeftMenuItem[15];
        leftMenuItemArr[0] = new LeftMenuItem(0, null, 3, null);
        leftMenuItemArr[1] = new LeftMenuItem(R.string.menu_item_rate_app, new RateAppAction());
        leftMenuItemArr[2] = new LeftMenuItem(R.string.menu_item_share_app, new ShareAppAction());
        leftMenuItemArr[3] = new LeftMenuItem(0, null, 3, null);
        leftMenuItemArr[4] = new LeftMenuItem(R.string.menu_item_contact_us, new ContactUsAction());
        leftMenuItemArr[5] = new LeftMenuItem(R.string.menu_item_privacy_policy, new PrivacyPolicyAction());
        leftMenuItemArr[6] = new LeftMenuItem(R.string.menu_item_terms_of_use, new TermsOfUseAction());
        leftMenuItemArr[7] = new LeftMenuItem(0, null, 3, null);
        leftMenuItemArr[8] = new LeftMenuItem(R.string.menu_item_about, new AboutAction());
        leftMenuItemArr[9] = new LeftMenuItem(0, null, 3, null);
        // The social actions are top-level classes that receive the activity through their
        // constructors, unlike the local classes above, which capture it.
        leftMenuItemArr[10] = new LeftMenuItem(R.string.menu_item_facebook, new FacebookAction(activity));
        leftMenuItemArr[11] = new LeftMenuItem(R.string.menu_item_instagram, new InstagramAction(activity));
        leftMenuItemArr[12] = new LeftMenuItem(R.string.menu_item_twitter, new TwitterAction(activity));
        leftMenuItemArr[13] = new LeftMenuItem(R.string.menu_item_tiktok, new TikTokAction(activity));
        leftMenuItemArr[14] = new LeftMenuItem(R.string.menu_item_blog, new BlogAction());
        // The whole array is posted at once, and FragmentLeftMenuMain installs a new adapter on
        // each post.
        get_menuMutableLiveData().l(leftMenuItemArr);
    }
}
