package app.foryou.post;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the given fragment as the owner of the view model store for [ForYouSinglePostViewModel].
 */
public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    /**
     * This class returns the fragment to the view model store lookup.
     */
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
