/*
 * Reads the wrapped fragment's arguments on every call rather than once at construction, so it
 * returns whatever bundle the fragment holds when the lazy first asks. The Lambda base with arity
 * 0 lets Kotlin code call it as a no-argument function.
 */
package ai.dalnefen.android.ui.share;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the navigation args lazy.
public final class ShareVideoResultFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public ShareVideoResultFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Navigation args cannot be built without a bundle, so a missing one fails fast.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
