/*
 * Menu action for the TikTok item: invoke logs a menu_choose event tagged tik tok, then calls
 * ExternalIntentHelper.openTikTok with the captured activity and a fixed handle. LeftMenuViewModel
 * creates one on each menu load; b runs invoke and returns w.a.
 */
package ai.dalnefen.android.application.menu.main;

import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.helpers.ExternalIntentHelper;

import android.app.Activity;

import h.d0.d.l;
import h.w;

final class TikTokAction extends l implements h.d0.c.a {
    final Activity $activity;

    TikTokAction(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    public final void invoke() {
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "tik tok", null, null, null, 28, null);
        ExternalIntentHelper.INSTANCE.openTikTok(this.$activity, "@acme");
    }

    @Override
    public Object b() {
        invoke();
        return w.a;
    }
}
