/*
 * Click action for the profile edit toolbar. When invoked, it takes the context of the view it was
 * built with and asks the settings launcher to open the settings screen from there.
 */
package ai.dalnefen.android.ui.profile.edit;

import ai.dalnefen.android.ui.settings.SettingsActivity;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProfileEditFragment$OpenSettingsAction extends Lambda implements Function0 {
    ProfileEditFragment$OpenSettingsAction(View view) {
        super(0);
        this.view = view;
    }

    public final void openSettings() {
        SettingsActivity.SettingsLauncher launcher = SettingsActivity.Companion;
        // Only the view is held; its context is fetched at click time.
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        launcher.launch(context);
    }


    @Override
    public Object invoke() {
        this.openSettings();
        return Unit.INSTANCE;
    }

    final View view;
}
