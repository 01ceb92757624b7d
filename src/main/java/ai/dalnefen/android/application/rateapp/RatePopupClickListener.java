/*
 * Handles a tap on the rate button: it logs the choice, sets the app-rated flag on the application
 * object, then opens this app's store page. The view given at construction supplies the Context
 * for both the application lookup and the store call.
 */
package ai.dalnefen.android.application.rateapp;

import app.analytics.AnalyticsTracker;
import ai.dalnefen.android.App;
import ai.dalnefen.android.BuildConfig;
import app.share.SocialShare;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class RatePopupClickListener implements View.OnClickListener {
    /**
     * Kept from construction; onClick ignores its own View argument and always uses this one.
     */
    final View view;

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "menu_choose", "rate app popup", null, null, null, 28, null);

        ((App) this.view.getContext().getApplicationContext()).q.setAppRated(true);

        SocialShare intentHelper = new SocialShare();
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The app's own package name is passed, so the store page opened is this app's.
        intentHelper.openAppInPlayStore(context, BuildConfig.APPLICATION_ID);

    }


    RatePopupClickListener(View view) {
        this.view = view;
    }
}
