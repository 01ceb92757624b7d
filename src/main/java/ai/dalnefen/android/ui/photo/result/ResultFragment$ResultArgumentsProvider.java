/*
 * Lazily supplies a fragment's argument bundle to the navigation-arguments reader. It fails fast
 * with an IllegalStateException naming the fragment when the fragment has no arguments, instead of
 * returning null.
 */
package ai.dalnefen.android.ui.photo.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultFragment$ResultArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public ResultFragment$ResultArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // The bundle is read on each invoke, so it is whatever the fragment holds at that moment.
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
