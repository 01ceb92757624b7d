/*
 * Supplies the two profile pages to a ViewPager2. The position matching the MY_POSTS ordinal (0)
 * gets a new MyPostsFragment, and the DRAFT ordinal (1) gets a new DraftsFragment.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.myposts.MyPostsFragment;
import app.ui.drafts.DraftsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePagerAdapter extends FragmentStateAdapter {
    public ProfilePagerAdapter(final Fragment fragment, final Integer initialPage) {
        super(fragment);
        Intrinsics.checkNotNullParameter((Object)fragment, "fragment");
    }
    
    @Override
    public Fragment createFragment(final int position) {
        if (position != PagerTab.MY_POSTS.ordinal()) {
            if (position == PagerTab.DRAFT.ordinal()) {
                return new DraftsFragment();
            }
            // Any other position throws; the count of 2 keeps valid positions to 0 and 1.
            throw new IllegalStateException("Unknown pager position");
        }
        return new MyPostsFragment();
    }
    
    @Override
    public int getItemCount() {
        // Must stay equal to the number of PagerTab constants that createFragment handles.
        return 2;
    }
}
