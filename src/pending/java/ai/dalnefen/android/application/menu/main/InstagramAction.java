/*
 * Menu action for the Instagram item: invoke logs a menu_choose event tagged instagram, then calls
 * ExternalIntentHelper.openInstagram with the captured activity and a fixed account name.
 * LeftMenuViewModel attaches a new instance on each menu load; b runs invoke and returns w.a.
 */
package ai.dalnefen.android.application.menu.main;

import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.helpers.ExternalIntentHelper;

import android.app.Activity;

import h.d0.d.l;
import h.w;

final class InstagramAction extends l implements h.d0.c.a {
    final Activity $activity;

    InstagramAction(Activity activity) {
        super(0);
        this.$activity = activity;
    }

    public final void invoke() {
        Analytics.logEvent$default(Analytics.INSTANCE, "menu_choose", "instagram", null, null, null, 28, null);
        ExternalIntentHelper.INSTANCE.openInstagram(this.$activity, "acme_app");
    }

    @Override
    public Object b() {
        invoke();
        return w.a;
    }
}
