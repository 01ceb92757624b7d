package ai.dalnefen.android.application.rateapp;

import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.helpers.AppSettings;
import ai.dalnefen.android.helpers.ExternalIntentHelper;

import android.content.Context;
import android.view.View;

import h.d0.d.k_2;

/**
 * Marks the app as rated before opening the store, so the prompt counts as answered even if the
 * store cannot be opened.
 */
final class RatePopupClickListener implements View.OnClickListener {
    final View view;

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(Analytics.instance, "menu_choose", "rate app popup", null, null, null, 28, null);

        AppSettings.instance.setAppRated(true);

        ExternalIntentHelper intentHelper = ExternalIntentHelper.instance;
        Context context = this.view.getContext();
        k_2.b(context, "view.context");
        // The package name is passed as a fixed string; the store page opened is the one for that
        // name.
        intentHelper.openStorePage(context, "androidx.multidex");

    }


    /**
     * Holds the fragment's root view only to get a Context from it.
     */
    RatePopupClickListener(View view) {
        this.view = view;
    }
}
