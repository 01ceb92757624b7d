/*
 * Function0 that hands NavArgsLazy a fragment's arguments bundle, throwing IllegalStateException
 * when the fragment has no arguments.
 */
package ai.dalnefen.android.ui.video.camera;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        // Reads the arguments on every call rather than caching them.
        final Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
