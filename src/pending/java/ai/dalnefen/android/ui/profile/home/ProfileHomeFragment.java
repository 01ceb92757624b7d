package ai.dalnefen.android.ui.profile.home;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.settings.SettingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.b;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.ProfilePagerAdapter;
import app.databinding.ProfileHomeBinding;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.NavigationIcon;
import app.ui.ViewBindingAdapters;

import cf.a_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.AndroidEntryPoint;

import df.l_2;
import df.z_2;

import profile.BaseMviHiltFragment;
import base.ListState;
import profile.ProfileHomeFragmentArgs;
import profile.ProfileIntent;

import mvi.ViewState;

import qe.g_2;
import qe.v_2;

@AndroidEntryPoint
public final class ProfileHomeFragment extends BaseMviHiltFragment {

    private ProfileHomeBinding binding;
    private final g_2 viewModelDelegate;
    private final int menuResId = R.menu.profile_menu;
    private final NavArgsLazy navArgs;
    public ProfileHomeFragment(){
        super();
        a_2<Fragment> ownerProducer = new a_2<Fragment>() {
            @Override
            public final Fragment c() {
                return ProfileHomeFragment.this;
            }
        };
        // The view model is scoped to this fragment's own ViewModelStore, so it lives as long as
        // this fragment and is not shared with the activity.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, z_2.b(ProfileViewModel.class), new a_2<ViewModelStore>() {
            @Override
            public final ViewModelStore c() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.c()).getViewModelStore();
                l_2.d(store, "ownerProducer().viewModelStore");
                return store;
            }
        }, null);
        // Arguments are read lazily on first access; any read before arguments are attached throws
        // IllegalStateException.
        navArgs = new NavArgsLazy<>(z_2.b(ProfileHomeFragmentArgs.class), new a_2<Bundle>() {
            @Override
            public final Bundle c() {
                Bundle bundle = ProfileHomeFragment.this.y();
                if (bundle != null) {
                    return bundle;
                } else {
                    throw new IllegalStateException("Fragment " + ProfileHomeFragment.this + " has null arguments");
                }
            }
        });

    }

    private void navigateBack() {
        FragmentActivity activity = this.z1();
        l_2.d(activity, "requireActivity()");
        // Pops the back stack of the main nav host, not of a nested controller.
        b.a(activity, R.id.main_nav_host).s();
    }

    private ProfileHomeFragmentArgs getNavArgs() {
        return (ProfileHomeFragmentArgs)navArgs.getValue();
    }

    private void setupViewPager() {
        ViewPager2 pager = binding.homePager;
        // -1 in the arguments means no video post, so the adapter gets null rather than -1.
        Integer videoPostId = getNavArgs().getVideoPostId() == -1 ? null : getNavArgs().getVideoPostId();
        pager.setAdapter(new ProfilePagerAdapter(this, videoPostId));
        Log.i("ProfileFrag", "home===" + getNavArgs().getGoToDraft() + " , edit = " + getNavArgs().getGoToProfileEdit());
        // Posted so the initial tab is chosen after the pager has attached its adapter and laid
        // out; goToDraft selects index 1 (drafts), otherwise index 0.
        pager.post(() -> selectInitialTab(pager, this));
        // Swiping is disabled, so pages change only through the tabs or code.
        pager.setUserInputEnabled(false);
        pager.setOrientation(0);
        // Order must match the adapter's page order: index 0 is posts, 1 is drafts.
        Integer[] titles = new Integer[]{R.string.tab_text_my_posts, R.string.tab_text_drafts};
        new TabLayoutMediator(binding.profileTabLayout, pager, (tab, position) -> bindTabTitle(titles, tab, position)).a();
    }

    private static final void selectInitialTab(ViewPager2 $this_apply, final ProfileHomeFragment this$0) {
        l_2.e($this_apply, "$this_apply");
        l_2.e(this$0, "this$0");
        $this_apply.setCurrentItem(this$0.getNavArgs().getGoToDraft() ? 1 : 0);
    }

    private static final void bindTabTitle(Integer[] $titles, final TabLayout.Tab tab, int position) {
        l_2.e($titles, "$titles");
        l_2.e(tab, "tab");
        // Throws ArrayIndexOutOfBoundsException if the adapter reports more pages than titles.
        tab.r($titles[position]);
    }

    private static final void openProfileEdit(final ProfileHomeFragment this$0, final View it) {
        l_2.e(this$0, "this$0");
        // 14 marks the trailing optional arguments as defaulted
        FragmentUtils.navigate(androidx.navigation.fragment.a_2.a(this$0), R.id.action_profileFragment_to_profileEditFragment, null, null, null, 14, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.e(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // Leaves fullscreen mode when this screen opens.
        ActivityUtils.setFullscreen(this.u(), false);
        ProfileHomeBinding inflated = ProfileHomeBinding.inflate(inflater);
        l_2.d(inflated, "it");
        binding = inflated;
        // Enables the options menu so O0 receives toolbar item clicks such as close.
        this.I1(true);
        ConstraintLayout root = inflated.getRoot();
        l_2.d(root, "inflate(inflater).also {\u2026Menu(true)\n        }.root");
        return root;
    }

    @Override
    public boolean O0(MenuItem item) {
        l_2.e(item, "item");
        // The superclass still gets the item after navigating back, so its own handling is kept.
        if (item.getItemId() == R.id.close) this.navigateBack();

        return super.O0(item);
    }

    @Override
    protected Integer getMenuResId() {
        return this.menuResId;
    }

    @Override
    public void X0() {
        super.X0();
        // Resets the view model's pending intent when this callback runs.
        this.getViewModel().dispatch(ProfileIntent.NoIntent.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        l_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar toolbar = binding.appBarLayout.toolbar;
        NavigationIcon navigationIcon = NavigationIcon.CLOSE;
        l_2.d(toolbar, "this");
        // 86 marks the unset optional arguments as defaulted
        FragmentUtils.setupToolbar(this, toolbar, null, null, navigationIcon, 0, R.color.defaultOppositeColor, null, 86, null);
        // Menu index 0 opens the settings screen.
        ViewBindingAdapters.setMenuAction(toolbar, 0, new a_2<v_2>() {
            @Override
            public final v_2 c() {
                SettingsActivity.SettingsLauncher launcher = SettingsActivity.Companion;
                Context context = view.getContext();
                l_2.d(context, "view.context");
                launcher.launch(context);
                return v_2.a;
            }
        }, 1, null);
        // Must run after onCreateView has set binding, since setupViewPager reads it.
        this.setupViewPager();
    }

    @Override
    public void render(ViewState state) {
        render((ListState) state);
    }

    @Override
    public ProfileViewModel getViewModel() {
        return (ProfileViewModel)viewModelDelegate.getValue();
    }

    /**
     * Loading carries the profile and fills the header; Idle carries a message shown as a short
     * toast; other states are ignored.
     */
    public void render(ListState state) {
        l_2.e(state, "state");
        if (state instanceof ListState.Loading) {
            ProfileHomeBinding current = binding;
            if (binding == null) {
                l_2.s("binding");
            }

            current.nickname.setText(((ListState.Loading)state).getProfile().getNickname());
            if (((ListState.Loading)state).getProfile().isPremium()) {
                current = binding;
                if (binding == null) {
                    l_2.s("binding");
                }

                MaterialTextView nickname = current.nickname;
                l_2.d(nickname, "binding.nickname");
                // The premium star is added only when isPremium is true; it is never removed here
                // if a later state is not premium.
                ViewBindingAdapters.setDrawables(nickname, 0, 0, R.drawable.ic_star_premium, 0, 11, null);
            }

            current = binding;
            if (binding == null) {
                l_2.s("binding");
            }

            // The value is passed straight to setText, so its type decides whether it is shown as
            // text or looked up as a string resource.
            current.totalLikes.setText(((ListState.Loading)state).getProfile().getTotalLikes());
            current = binding;
            if (binding == null) {
                l_2.s("binding");
            }

            // Set again on every Loading state; the new listener replaces the previous one.
            current.nickname.setOnClickListener((v) -> openProfileEdit(this, v));
        } else if (state instanceof ListState.Idle) {
            Toast.makeText(this.A(), ((ListState.Idle)state).getMessage(), 0).show();
        }
    }

}
