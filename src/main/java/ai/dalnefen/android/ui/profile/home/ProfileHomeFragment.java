/*
 * Drives a profile home screen with a toolbar, a two-tab pager and a header filled from view-model
 * state. The constructor only sets up two lazy delegates: the view model, scoped to this
 * fragment's own ViewModelStore, and the navigation arguments, parsed from getArguments() on first
 * use. onCreateView inflates and keeps the binding. onViewCreated then wires the toolbar and
 * pager, both of which read that binding and the arguments. onResume sends NoIntent to the view
 * model, and render applies each ListState to the header or shows a toast.
 */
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
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.ProfilePagerAdapter;
import app.databinding.ProfileHomeBinding;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.NavigationIcon;
import app.ui.ViewBindingAdapters;

import kotlin.jvm.functions.Function0;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import profile.BaseMviHiltFragment;
import profilehome.ListState;
import profile.ProfileHomeFragmentArgs;
import profile.ProfileIntent;

import profile.ProfileAction;

import kotlin.Lazy;
import kotlin.Unit;

@AndroidEntryPoint
public final class ProfileHomeFragment extends BaseMviHiltFragment<ProfileIntent, ProfileAction, ListState, ProfileViewModel> {

    /**
     * Set in onCreateView; onViewCreated, setupViewPager and render all read it, so they depend on
     * onCreateView having run first.
     */
    private ProfileHomeBinding binding;
    /**
     * Resolved on the first getViewModel() call, not at construction, so it is safe to build
     * before the fragment is attached.
     */
    private final Lazy viewModelDelegate;
    private final int menuResId = R.menu.profile_menu;
    /**
     * The Bundle is read and parsed into args only when getNavArgs() is first called, so a
     * fragment with no arguments fails with IllegalStateException there rather than in the
     * constructor.
     */
    private final NavArgsLazy navArgs;
    public ProfileHomeFragment(){
        super();
        // Returns the fragment itself, so the view model is stored in this fragment's
        // ViewModelStore rather than the activity's.
        Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return ProfileHomeFragment.this;
            }
        };
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }
        }, null);
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProfileHomeFragmentArgs.class), new Function0<Bundle>() {
            @Override
            public final Bundle invoke() {
                Bundle bundle = ProfileHomeFragment.this.getArguments();
                if (bundle != null) {
                    return bundle;
                } else {
                    throw new IllegalStateException("Fragment " + ProfileHomeFragment.this + " has null arguments");
                }
            }
        });

    }

    /**
     * Pops the back stack of the activity's main_nav_host controller; requireActivity throws if
     * the fragment is not attached.
     */
    private void navigateBack() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Navigation.findNavController(activity, R.id.main_nav_host).popBackStack();
    }

    private ProfileHomeFragmentArgs getNavArgs() {
        return (ProfileHomeFragmentArgs)navArgs.getValue();
    }

    private void setupViewPager() {
        ViewPager2 pager = binding.homePager;
        // A videoPostId of -1 means none and becomes null for the adapter; for example 42 is
        // passed as 42 and -1 as null.
        Integer videoPostId = getNavArgs().getVideoPostId() == -1 ? null : getNavArgs().getVideoPostId();
        pager.setAdapter(new ProfilePagerAdapter(this, videoPostId));
        Log.i("ProfileFrag", "home===" + getNavArgs().getGoToDraft() + " , edit = " + getNavArgs().getGoToProfileEdit());
        // Posted to the UI queue so it runs after this method returns and the mediator below is
        // attached; goToDraft true selects page 1 (drafts), otherwise page 0.
        pager.post(() -> selectInitialTab(pager, this));
        // Swiping is off, so pages change only through tab taps or setCurrentItem; orientation 0
        // is ViewPager2.ORIENTATION_HORIZONTAL.
        pager.setUserInputEnabled(false);
        pager.setOrientation(0);
        // Order must match the adapter's pages and selectInitialTab's indices: position 0 is my
        // posts, position 1 is drafts.
        Integer[] titles = new Integer[]{R.string.tab_text_my_posts, R.string.tab_text_drafts};
        new TabLayoutMediator(binding.profileTabLayout, pager, (tab, position) -> bindTabTitle(titles, tab, position)).attach();
    }

    private static final void selectInitialTab(ViewPager2 pager, final ProfileHomeFragment this$0) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        pager.setCurrentItem(this$0.getNavArgs().getGoToDraft() ? 1 : 0);
    }

    /**
     * Picks the title by pager position; the array holds string resource ids, so the Integer
     * unboxes to setText(int); any position above 1 would throw ArrayIndexOutOfBoundsException.
     */
    private static final void bindTabTitle(Integer[] $titles, final TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter($titles, "$titles");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText($titles[position]);
    }

    /**
     * Navigates from the profile to the profile edit screen through this fragment's NavController,
     * passing no extra arguments.
     */
    private static final void openProfileEdit(final ProfileHomeFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 14 marks the trailing optional arguments as defaulted
        FragmentUtils.navigate(NavHostFragment.findNavController(this$0), R.id.action_profileFragment_to_profileEditFragment, null, null, null, 14, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        ActivityUtils.setFullscreen(this.getActivity(), false);
        ProfileHomeBinding inflated = ProfileHomeBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "it");
        binding = inflated;
        // Needed so onOptionsItemSelected receives the toolbar's close item.
        this.setHasOptionsMenu(true);
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {\u2026Menu(true)\n        }.root");
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // On close, the back stack is popped, and the call still falls through to super, whose
        // result is returned.
        if (item.getItemId() == R.id.close) this.navigateBack();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Integer getMenuResId() {
        return this.menuResId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the edit screen or settings, not only on
        // first display.
        this.getViewModel().dispatch(ProfileIntent.NoIntent.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The toolbar gets the CLOSE navigation icon and the defaultOppositeColor colour resource.
        MaterialToolbar toolbar = binding.appBarLayout.toolbar;
        NavigationIcon navigationIcon = NavigationIcon.CLOSE;
        Intrinsics.checkNotNullExpressionValue(toolbar, "this");
        // 86 marks the unset optional arguments as defaulted
        FragmentUtils.setupToolbar(this, toolbar, null, null, navigationIcon, 0, R.color.defaultOppositeColor, null, 86, null);
        // The menu action launches SettingsActivity through its companion launcher, using the
        // view's context.
        ViewBindingAdapters.setMenuAction(toolbar, 0, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                SettingsActivity.SettingsLauncher launcher = SettingsActivity.Companion;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                launcher.launch(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Runs last, after the toolbar, and reads the navigation arguments, so a missing arguments
        // Bundle throws here.
        this.setupViewPager();
    }

    /**
     * Forces the lazy delegate; the first call creates or fetches the ProfileViewModel from this
     * fragment's store.
     */
    @Override
    public ProfileViewModel getViewModel() {
        return (ProfileViewModel)viewModelDelegate.getValue();
    }

    /**
     * Loading fills the nickname, likes count and click-to-edit from the profile; Idle shows its
     * message as a toast; any other state changes nothing.
     */
    public void render(ListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof ListState.Loading) {
            ProfileHomeBinding current = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            current.nickname.setText(((ListState.Loading)state).getProfile().getNickName());
            // Only pro profiles get the premium star drawable on the nickname view.
            if (((ListState.Loading)state).getProfile().isPro()) {
                current = binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                MaterialTextView nickname = current.nickname;
                Intrinsics.checkNotNullExpressionValue(nickname, "binding.nickname");
                ViewBindingAdapters.setDrawables(nickname, 0, 0, R.drawable.ic_star_premium, 0, 11, null);
            }

            current = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            current.totalLikes.setText(((ListState.Loading)state).getProfile().getFormattedLikesCount());
            current = binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // The listener is set again on each Loading render, and each new one replaces the
            // previous one.
            current.nickname.setOnClickListener((v) -> openProfileEdit(this, v));
        } else if (state instanceof ListState.Idle) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.getContext(), ((ListState.Idle)state).getMessage(), 0).show();
        }
    }

}
