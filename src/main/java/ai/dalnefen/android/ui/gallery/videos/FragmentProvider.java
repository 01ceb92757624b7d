/*
 * Wraps a fragment as a no-argument function returning that same fragment; GalleryFragment passes
 * it to OwnerViewModelStoreProvider to name itself as the view model store owner.
 */
package ai.dalnefen.android.ui.gallery.videos;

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
