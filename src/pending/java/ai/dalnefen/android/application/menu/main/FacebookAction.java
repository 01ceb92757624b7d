/*
 * Menu action for the Facebook item: invoke logs a menu_choose event tagged facebook, then reads
 * the page URL from string resources through the captured activity and passes both to
 * ExternalIntentHelper.openFacebook. LeftMenuViewModel creates a new instance with the activity on
 * each menu load; b just runs invoke and returns w.a.
 */
package ai.dalnefen.android.application.menu.main;

import ai.dalnefen.android.R;
import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.helpers.ExternalIntentHelper;

import android.app.Activity;

import h.d0.d.k_2;
import h.d0.d.l;
import h.w;

final class FacebookAction extends l implements h.d0.c.a {
    final Activity $activity;

    FacebookAction(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    public final void invoke() {
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "facebook", null, null, null, 28, null);
        ExternalIntentHelper instance = ExternalIntentHelper.INSTANCE;
        Activity activity = this.$activity;
        String string = activity.getString(R.string.dalnefen_facebook_url);
        k_2.b(string, "activity.getString(R.string.dalnefen_facebook_url)");
        instance.openFacebook(activity, string);
    }

    @Override
    public Object b() {
        invoke();
        return w.a;
    }
}
