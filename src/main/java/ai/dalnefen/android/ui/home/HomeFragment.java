/*
 * Runs the home screen: tabs titled from a three-entry array and linked to a ViewPager2 that
 * cannot be swiped. Tab 0 uses a light colour set and every other tab a dark one, and a change
 * between them plays a circular reveal on an overlay view. SharedState's result code holds the
 * current tab: user selection updates it, onStart posts a restore of it, and the select-tab
 * LiveData from the injected AppEvents can change it. forYouReselectEnabled keeps these
 * programmatic selections from posting the for-you event. onCreateView must run first, because it
 * sets the binding that every other method reads.
 */
package ai.dalnefen.android.ui.home;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.authentication.AuthenticationActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.databinding.FragmentHomeBinding;

import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.NavigationIcon;
import app.ui.ViewBindingAdapters;

import app.share.AppEvents;
import app.share.SharedState;

import app.ui.pager.HomePagerAdapter;

import app.ui.home.HomeFragmentBase;
import app.ui.home.HomeNavigation;

@AndroidEntryPoint
public final class HomeFragment extends HomeFragmentBase {
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private FragmentHomeBinding binding;

    /**
     * Filled by Hilt injection and read only through getGlobalEvents, which throws while it is
     * still null.
     */
    @Inject
    public AppEvents globalEvents;
    /**
     * Builds the HomeViewModel lazily on the first getHomeViewModel call, in this fragment's own
     * ViewModelStore and with the fragment's default factory, since the factory argument is null.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HomeFragment$ViewModelStoreProvider(new HomeFragment$FragmentProvider(this)), null);
    /**
     * While true, a selection of tab 0 posts the for-you reselect event. selectTab clears it for
     * its own selection, and onTabSelected sets it back to true after every selection.
     */
    private boolean forYouReselectEnabled = true;

    private final int menuResId = R.menu.user_menu;

    // Accessors used by the listeners created below.
    public static final boolean isForYouReselectEnabled(HomeFragment fragment) {
        return fragment.forYouReselectEnabled;
    }

    public static final void revealTab(HomeFragment fragment, int position, float x, float y) {
        fragment.animateTabChange(position, x, y);
    }

    public static final void setForYouReselectEnabled(HomeFragment fragment, boolean enabled) {
        fragment.forYouReselectEnabled = enabled;
    }

    /**
     * Runs when a reveal ends, passing the reveal colour resource so that the divider matches the
     * new background.
     */
    public static final void applyDividerColor(HomeFragment fragment, int color) {
        fragment.setDividerColor(color);
    }

    public static final void applyMenuIconTint(HomeFragment fragment, int color) {
        fragment.tintMenuIcon(color);
    }

    private final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }

    private final void setupTabLayout() {
        FragmentHomeBinding viewbinding = this.binding;
        FragmentHomeBinding viewbinding2 = null;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        // Moves to page 0 before the listener is added, so this jump posts no event and leaves
        // SharedState alone.
        viewbinding.homePager.setCurrentItem(0);
        FragmentHomeBinding viewbinding3 = this.binding;
        if (viewbinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewbinding2 = viewbinding3;
        }
        viewbinding2.homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab p0) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab p0) {
                // A null tab posts no event and plays no reveal, but it still re-arms the flag.
                Integer valueOf = p0 == null ? null : Integer.valueOf(p0.getPosition());
                // Example: a user tap on tab 0 made while the flag is true posts the event. A
                // restore through selectTab arrives with the flag false and posts nothing.
                if ((valueOf != null && valueOf.intValue() == 0) && HomeFragment.isForYouReselectEnabled(HomeFragment.this)) {
                    HomeFragment.this.getGlobalEvents().postForYouReselect();
                }
                // Re-armed on every selection, so a cleared flag suppresses at most the next
                // selection.
                HomeFragment.setForYouReselectEnabled(HomeFragment.this, true);
                onTabChosen(p0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p0) {
            }

            private void onTabChosen(TabLayout.Tab p0) {
                if (p0 == null) {
                    return;
                }
                HomeFragment homeFragment = HomeFragment.this;
                // SharedState's result code holds the last known tab. The reveal runs only when
                // moving between the first tab and any other, because tabs 1 and 2 share a theme.
                // Example: stored 2, selected 0 reveals; stored 1, selected 2 does not.
                if (p0.getPosition() != SharedState.INSTANCE.getResultCode()) {
                    if (p0.getPosition() == 0 && SharedState.INSTANCE.getResultCode() > 0) {
                        HomeFragment.revealTab(homeFragment, p0.getPosition(), p0.view.getX(), p0.view.getY());
                    } else if (p0.getPosition() > 0 && SharedState.INSTANCE.getResultCode() == 0) {
                        HomeFragment.revealTab(homeFragment, p0.getPosition(), p0.view.getX(), p0.view.getY());
                    }
                }
                // Stores the tab chosen after the check above.
                SharedState.INSTANCE.setResultCode(p0.getPosition());
            }
        });
    }

    private final void setupViewPager() {
        FragmentHomeBinding viewbinding = this.binding;
        FragmentHomeBinding viewbinding2 = null;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        ViewPager2 pager = viewbinding.homePager;
        pager.setAdapter(new HomePagerAdapter(this));
        pager.setCurrentItem(0);
        // Swiping is off, so pages change only through tab taps or setCurrentItem calls.
        pager.setUserInputEnabled(false);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        pager.setOrientation(0);

        // Indexed by tab position in the mediator callback. If the adapter reports more than three
        // pages, that lookup throws ArrayIndexOutOfBoundsException.
        final Integer[] titles = {Integer.valueOf(R.string.tab_text_for_you), Integer.valueOf(R.string.tab_text_photo), Integer.valueOf(R.string.tab_text_video)};

        FragmentHomeBinding viewbinding3 = this.binding;
        if (viewbinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewbinding2 = viewbinding3;
        }
        TabLayout tabLayout = viewbinding2.homeTabLayout;

        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            setupViewPager$lambda$8$lambda$7(titles, tab, position);
        }).attach();
    }

    private static final void setupViewPager$lambda$8$lambda$7(Integer[] $titles, TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter($titles, "$titles");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText($titles[i].intValue());
    }

    /**
     * Runs from the post in onStart and reapplies the stored tab, so the pager, the tabs and the
     * theme match SharedState.
     */
    private static final void selectCurrentTab(HomeFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedState sharedState = SharedState.INSTANCE;
        this$0.selectTab(sharedState.getResultCode());
    }

    private final void animateTabChange(final int selectedPosition, final float x, final float y) {
        // A posted call can arrive after the fragment has been removed, and the resources and
        // activity used below need it attached.
        if (!isAdded()) {
            return;
        }
        // Every tab except 0 takes the dark set. Example: position 2 gives a black reveal, white
        // text and light_grey_tab_text, while position 0 gives white, black and light_grey.
        final boolean validfy = selectedPosition != 0;
        final int revealColorRes = validfy ? R.color.black : R.color.white;
        final int textColorRes = validfy ? R.color.white : R.color.black;
        final int tabTextColorRes = validfy ? R.color.light_grey_tab_text : R.color.light_grey;
        FragmentHomeBinding viewbinding = this.binding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        final View overlay = viewbinding.revealView;
        // Posted so the reveal starts after the overlay is laid out. The tab theme below is
        // applied at once, before the animation runs.
        overlay.post(() -> {
            revealOverlay(overlay, this, x, y, revealColorRes, textColorRes);
        });
        ActivityUtils.setLightStatusBar(getActivity(), validfy);

        // Sets revealView's background to the reveal colour before the posted reveal runs, so the
        // circle grows in the new colour. The reveal colour becomes the indicator colour, the tab
        // text colour is used for unselected tabs, and the text colour becomes the accent.
        applyTabTheme(revealColorRes, tabTextColorRes, textColorRes);
    }

    /**
     * current is the reveal colour resource and color is the text colour resource, both from
     * animateTabChange; overlay is the same view as binding.revealView.
     */
    private static final void revealOverlay(final View overlay, final HomeFragment this$0, float x, float y, final int current, final int color) {
        Intrinsics.checkNotNullParameter(overlay, "overlay");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Skips the reveal once the view has left the window, because a circular reveal cannot
        // start on a detached view.
        if (overlay.isAttachedToWindow()) {
            FragmentHomeBinding viewbinding = this$0.binding;
            if (viewbinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewbinding = null;
            }
            View revealView = viewbinding.revealView;
            Intrinsics.checkNotNullExpressionValue(revealView, "binding.revealView");
            revealView.setVisibility(View.VISIBLE);
            // The radius is 1.2 times the larger of the view's width and
            // height.
            Animator animator = ViewAnimationUtils.createCircularReveal(overlay, (int) x, (int) y, 0.0f, kotlin.ranges.RangesKt.coerceAtLeast(overlay.getWidth(), overlay.getHeight()) * 1.2f);
            Intrinsics.checkNotNullExpressionValue(animator, "createCircularReveal(thi\u2026), y.toInt(), 0f, radius)");
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator2) {
                    Intrinsics.checkNotNullParameter(animator2, "animator");
                    // The divider takes the reveal colour resource, and then the menu icon gets
                    // the text colour resolved to an int.
                    HomeFragment.applyDividerColor(this$0, current);
                    // Hides the overlay again once the new colours lie underneath it.
                    overlay.setVisibility(View.INVISIBLE);
                    HomeFragment.applyMenuIconTint(this$0, ActivityUtils.getCompatColor(overlay.getContext(), color));
                }
            });
            // Example: a 1080 by 1920 overlay gives an end radius of 1920 × 1.2 = 2304 px around
            // the given x and y.
            animator.start();
        }
    }

    private final void selectTab(int tabIndex) {
        // Cleared first so that the selection made below does not post the for-you event.
        this.forYouReselectEnabled = false;
        // Stored before selecting, so onTabChosen finds the new position equal to the stored one
        // and skips its reveal. Example: with 0 stored, selectTab(2) stores 2, onTabChosen sees 2
        // equal to 2, and animateTabChange(2, 0, 0) then reveals from the overlay's top-left
        // corner.
        SharedState.INSTANCE.setResultCode(tabIndex);
        FragmentHomeBinding viewbinding = this.binding;
        FragmentHomeBinding viewbinding2 = null;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        viewbinding.homePager.setCurrentItem(tabIndex);
        FragmentHomeBinding viewbinding3 = this.binding;
        if (viewbinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding3 = null;
        }
        TabLayout tabLayout = viewbinding3.homeTabLayout;
        FragmentHomeBinding viewbinding4 = this.binding;
        if (viewbinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewbinding2 = viewbinding4;
        }
        tabLayout.selectTab(viewbinding2.homeTabLayout.getTabAt(tabIndex), false);
        // Selection callbacks run synchronously above; re-arm in case none fired for this tab.
        this.forYouReselectEnabled = true;
        // Animates even when the colour set does not change, so the theme is reapplied on every
        // restore.
        animateTabChange(tabIndex, 0.0f, 0.0f);
    }

    private final void setDividerColor(int color) {
        FragmentHomeBinding viewbinding = this.binding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        Activity activity = getActivity();
        // Resolves the resource with the activity's theme, or with no theme when the fragment has
        // no activity.
        viewbinding.divider.setBackgroundColor(ResourcesCompat.getColor(getResources(), color, activity != null ? activity.getTheme() : null));
    }

    private final void tintMenuIcon(int ccolor) {
        MenuItem item;
        Drawable icon;
        Menu menu = getMenu();
        // Only the first menu item's icon is tinted; a null menu, item or icon leaves everything
        // as it is.
        if (menu != null && (item = menu.getItem(0)) != null && (icon = item.getIcon()) != null) {
            icon.setTint(ccolor);
        }
    }

    private final void applyTabIndicatorColors(int accentColor) {
        FragmentHomeBinding viewbinding = this.binding;
        FragmentHomeBinding viewbinding2 = null;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        Activity activity = getActivity();
        // This is also the overlay colour for the next reveal.
        viewbinding.revealView.setBackgroundColor(ResourcesCompat.getColor(getResources(), accentColor, activity == null ? null : activity.getTheme()));
        FragmentHomeBinding viewbinding3 = this.binding;
        if (viewbinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding3 = null;
        }
        viewbinding3.homeTabLayout.setSelectedTabIndicatorColor(ActivityUtils.getCompatColor(getContext(), accentColor));
        FragmentHomeBinding viewbinding4 = this.binding;
        if (viewbinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewbinding2 = viewbinding4;
        }
        viewbinding2.homeTabLayout.setTabIndicatorFullWidth(false);
    }

    private final void applyTabRippleAndText(int accentColor, int textColor) {
        FragmentHomeBinding viewbinding = this.binding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        TabLayout tabLayout = viewbinding.homeTabLayout;
        int rippleColor = ActivityUtils.getCompatColor(tabLayout.getContext(), accentColor);
        // The ripple takes the resource id, while the text colours below need resolved ints.
        tabLayout.setTabRippleColorResource(accentColor);
        // Unselected tabs use textColor and the selected tab uses accentColor; on a dark tab that
        // is light_grey_tab_text and white.
        tabLayout.setTabTextColors(ActivityUtils.getCompatColor(tabLayout.getContext(), textColor), rippleColor);
    }

    private final void applyTabTheme(int indicatorColor, int tabTextColor, int accentColor) {
        // Resolved once here and used for the toolbar's navigation icon at the end.
        int navigationIconColor = ActivityUtils.getCompatColor(getContext(), accentColor);
        applyTabIndicatorColors(indicatorColor);
        applyTabRippleAndText(accentColor, tabTextColor);
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentHomeBinding = null;
        }
        fragmentHomeBinding.toolbar.setNavigationIconTint(navigationIconColor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);

        FragmentHomeBinding viewbinding = FragmentHomeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(viewbinding, "this");
        this.binding = viewbinding;
        viewbinding.setLifecycleOwner(this);
        // Makes the fragment receive options-menu callbacks such as onOptionsItemSelected.
        setHasOptionsMenu(true);
        View root = viewbinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026Menu(true)\n        }.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Removes the select-tab observers tied to this view before it goes away; the next view
        // registers its own in onViewCreated.
        getGlobalEvents().getSelectTabLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.profile) {
            // When the view model reports isAvailable, the profile destination opens; otherwise
            // AuthenticationActivity is started.
            if (getHomeViewModel().isAvailable()) {
                NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_profileNewFragment);
            } else {
                AuthenticationActivity.Companion companion = AuthenticationActivity.Companion;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AuthenticationActivity.Companion.startWithDefaults(companion, requireContext, null, 2, null);
            }
        }
        // The result of super is always returned, so the base class also sees every item, the
        // profile item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Integer getMenuResId() {
        // Menu resource handed to the base class; tintMenuIcon tints the first item of the
        // resulting menu.
        return Integer.valueOf(this.menuResId);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentHomeBinding viewbinding = this.binding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        // Posted so the restore runs after the current layout pass rather than inside onStart;
        // revealView serves only as a handle to the main-thread queue.
        viewbinding.revealView.post(() -> {
            selectCurrentTab(this);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentHomeBinding viewbinding = this.binding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        final MaterialToolbar toolbar = viewbinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "this");
        // The toolbar colour follows the stored tab: white for any non-zero tab and
        // defaultOppositeColor for tab 0.
        FragmentUtils.setupToolbar(this, toolbar, null, null, NavigationIcon.MENU, 0, SharedState.INSTANCE.getResultCode() != 0 ? R.color.white : R.color.defaultOppositeColor, null, 86, null);

        // Toolbar click action: opens the destination given by HomeNavigation.
        final class ToolbarClickAction extends Lambda<Unit> implements Function0<Unit> {
            ToolbarClickAction() {
                super(0);
            }

            public final void navigate() {
                NavHostFragment.findNavController(HomeFragment.this).navigate(HomeNavigation.Companion.openLeftMenuAction());
            }

            @Override
            public Unit invoke() {
                navigate();
                return Unit.INSTANCE;
            }
        }
        // Each tap builds a new action, which opens the destination given by HomeNavigation's
        // left-menu action.
        toolbar.setNavigationOnClickListener(v -> new ToolbarClickAction().invoke());
        // Observed with the view owner, so updates stop when the view is destroyed; each value
        // goes through selectTab.
        getGlobalEvents().getSelectTabLiveData().observe(getViewLifecycleOwner(), i -> selectTab((int) i));
        // The pager and mediator come first, so the tabs exist before setupTabLayout adds its
        // listener.
        setupViewPager();
        setupTabLayout();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before injection has set the field.
     */
    public final AppEvents getGlobalEvents() {
        AppEvents appEvents = this.globalEvents;
        if (appEvents != null) {
            return appEvents;
        }
        Intrinsics.throwUninitializedPropertyAccessException("globalEvents");
        return null;
    }
}
