/*
 * Supplies a fragment's arguments Bundle on demand, for lazy holders such as NavArgsLazy that read
 * navigation arguments only when first asked.
 */
package ai.dalnefen.android.ui.save.video;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {

    final Fragment fragment;

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle == null) {
        } else {
            return bundle;
        }
        // Reaching here means getArguments returned null, and the supplier throws rather than hand
        // back null.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

}
