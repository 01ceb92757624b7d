package ai.dalnefen.android.ui.hints;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import i.z.d.l_2;

/**
 * Supplies the fragment's arguments to the delegate that builds the hint arguments.
 */
public final class PhotoVideoHintDialogFragment$ArgumentsProvider extends l_2<Bundle> implements i.z.c.a<Bundle> {
    final Fragment fragment;

    @Override
    public final Bundle b() {
        Bundle bundle = this.fragment.n();
        if (bundle != null) {
            return bundle;
        }
        // The hint fragment cannot pick photo or video without arguments, so missing ones fail
        // fast.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public PhotoVideoHintDialogFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
