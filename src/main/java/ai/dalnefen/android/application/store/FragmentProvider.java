/*
 * Wraps one fragment as a no-argument Kotlin function that always returns it, so StoreFragment can
 * hand itself to ViewModelStoreProvider as the owner source.
 */
package ai.dalnefen.android.application.store;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
