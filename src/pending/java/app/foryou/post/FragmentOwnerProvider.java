package app.foryou.post;

import androidx.fragment.app.Fragment;

import cf.a_2;

import df.m_2;

/**
 * Supplies the given fragment as the owner of the view model store for [ForYouSinglePostViewModel].
 */
public final class FragmentOwnerProvider extends m_2<Fragment> implements a_2<Fragment> {
    /**
     * This class returns the fragment to the view model store lookup.
     */
    final Fragment fragment;

    @Override
    public final Fragment c() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
