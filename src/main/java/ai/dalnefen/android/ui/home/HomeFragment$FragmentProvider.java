/*
 * Wraps a fragment as a no-argument Kotlin function that returns that same fragment on every
 * invoke, for use as a ViewModel owner producer.
 */
package ai.dalnefen.android.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public HomeFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
