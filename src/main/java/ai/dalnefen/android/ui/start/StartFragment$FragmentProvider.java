/*
 * Wraps a fragment in a no-argument function that returns it unchanged, for code that takes the
 * store owner as a producer rather than a value. It keeps the reference it was given and does no
 * other work.
 */
package ai.dalnefen.android.ui.start;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model store owner.
public final class StartFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    /**
     * Holds the fragment returned as the store owner.
     */
    final Fragment fragment;

    public StartFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
