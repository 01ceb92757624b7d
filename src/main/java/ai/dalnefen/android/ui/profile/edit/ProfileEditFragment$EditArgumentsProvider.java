/*
 * Lazily supplies a fragment's argument bundle to the navigation-arguments reader. It throws an
 * IllegalStateException naming the fragment if getArguments returns null, so a missing bundle
 * surfaces at first argument access.
 */
package ai.dalnefen.android.ui.profile.edit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditFragment$EditArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public ProfileEditFragment$EditArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Read fresh on each invoke rather than stored.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            String message = "Fragment " + this.fragment + " has null arguments";
            throw new IllegalStateException(message.toString());
        } else {
            return arguments;
        }
    }

    final Fragment fragment;
}
