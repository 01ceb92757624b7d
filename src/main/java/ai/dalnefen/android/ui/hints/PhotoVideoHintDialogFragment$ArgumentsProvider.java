/*
 * Supplies a fragment's argument bundle on demand as a zero-argument function, so arguments can be
 * parsed lazily; it throws IllegalStateException when the fragment has no arguments.
 */
package ai.dalnefen.android.ui.hints;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoVideoHintDialogFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public PhotoVideoHintDialogFragment$ArgumentsProvider(Fragment fragment) {
        // super(0) declares the function's arity: invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
