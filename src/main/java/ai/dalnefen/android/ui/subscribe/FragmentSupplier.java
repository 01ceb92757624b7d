/*
 * Wraps one fragment as a no-argument Kotlin function that returns that same fragment on each
 * call, used as the owner producer for the view model lookup.
 */
package ai.dalnefen.android.ui.subscribe;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
