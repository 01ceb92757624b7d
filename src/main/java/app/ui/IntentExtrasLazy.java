/*
 * A no-argument function that returns the activity's intent extras, or defaultExtras when the
 * intent is null or carries no extras. It reads getIntent on every invoke, so a later setIntent is
 * seen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IntentExtrasLazy extends Lambda<Bundle> implements Function0<Bundle> {
    final Activity activity;
    final Bundle defaultExtras;

    public IntentExtrasLazy(Activity activity, Bundle defaultExtras) {
        super(0);
        this.activity = activity;
        this.defaultExtras = defaultExtras;
    }

    @Override
    public final Bundle invoke() {
        Intent intent = this.activity.getIntent();
        Bundle bundle = null;
        if (intent != null) {
            Bundle bundle2 = this.defaultExtras;
            bundle = intent.getExtras();
            if (bundle == null) {
                bundle = bundle2;
            }
        }
        // When the intent exists but has no extras, bundle already holds defaultExtras here; this
        // fallback covers a null intent.
        return bundle == null ? this.defaultExtras : bundle;
    }
}
