/*
 * A zero-argument Kotlin function that returns the fragment it was built with, so the view model
 * lookup can use that fragment as its store owner.
 */
package ai.dalnefen.android.ui.authentication.password.change;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
