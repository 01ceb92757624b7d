/*
 * Supplies a fragment's arguments bundle when invoked, as the argument producer for
 * PhotoGalleryFragment's navigation-arguments lazy.
 */
package ai.dalnefen.android.ui.photo.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier
        extends Lambda<Bundle>
        implements Function0<Bundle> {

    @Override
    public final Bundle invoke() {
        // The bundle is read on each invoke, not at construction, so arguments set later are still
        // seen; a null bundle throws IllegalStateException naming the fragment.
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            StringBuilder sb = new StringBuilder().append("Fragment ");
            Fragment fragment = this.fragment;
            String message = sb.append(fragment)
                    .append(" has null arguments").toString();
            throw new IllegalStateException(message);
        } else {
            return arguments;
        }
    }

    final Fragment fragment;

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
