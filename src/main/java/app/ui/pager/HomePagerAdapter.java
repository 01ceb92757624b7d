/*
 * Supplies ViewPager2 with a new fragment for each home tab. The fragment is chosen by matching
 * the position against the HomeTab ordinals, FOR_YOU, PHOTO, then VIDEO, so position 1 yields a
 * PhotoFragment.
 */
package app.ui.pager;

import ai.dalnefen.android.ui.photo.PhotoFragment;
import ai.dalnefen.android.ui.video.VideoLayoutFragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.placeholder.PlaceholderFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment;
        if (position == HomeTab.FOR_YOU.ordinal()) {
            fragment = new PlaceholderFragment();
        } else if (position == HomeTab.PHOTO.ordinal()) {
            fragment = new PhotoFragment();
        } else {
            if (position != HomeTab.VIDEO.ordinal()) {
                // Position 3 and above land here; getItemCount reports 3, so the pager only asks
                // for positions 0 to 2.
                throw new IllegalStateException("Unknown pager position");
            }
            fragment = new VideoLayoutFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must match the number of positions createFragment handles, or the extra position throws.
        return 3;
    }
}
