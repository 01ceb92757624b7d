package ai.dalnefen.android.ui.video.camera;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cf.a_2;

import df.m_2;

/**
 * Supplies the fragment's arguments lazily to NavArgsLazy.
 */
public final class ArgsProvider extends m_2<Bundle> implements a_2<Bundle> {
    final Fragment fragment;

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle c() {
        final Bundle arguments = fragment.getArguments();
        // Arguments are required; a fragment opened without any fails at once with an
        // IllegalStateException instead of reading defaults.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
