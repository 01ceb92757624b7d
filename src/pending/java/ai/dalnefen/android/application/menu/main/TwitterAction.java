/*
 * Menu action for the Twitter item: invoke logs a menu_choose event tagged twitter, then calls
 * ExternalIntentHelper.openTwitter with the captured activity and a fixed handle.
 * LeftMenuViewModel creates one on each menu load; b runs invoke and returns w.a.
 */
package ai.dalnefen.android.application.menu.main;

import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.helpers.ExternalIntentHelper;

import android.app.Activity;

import h.d0.d.l;
import h.w;

final class TwitterAction extends l implements h.d0.c.a {
    final Activity $activity;

    TwitterAction(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    public final void invoke() {
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "twitter", null, null, null, 28, null);
        ExternalIntentHelper.INSTANCE.openTwitter(this.$activity, "3_acme");
    }

    @Override
    public Object b() {
        invoke();
        return w.a;
    }
}
