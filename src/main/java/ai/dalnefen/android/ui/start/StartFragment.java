/*
 * Decides the first screen from the sign-in view model's flags and then reacts to sign-in states.
 * routeByAuthState runs from onViewCreated. When auto login is off, it shows a four-slide intro
 * pager. When auto login is on but stay-logged-in is off, it finishes the activity and launches
 * AuthenticationActivity; otherwise it dispatches a CheckAccount intent. States reaching render
 * navigate home and, on error or sign-out, show a logged-out bottom sheet. The Get started button
 * on the last slide sets auto login and runs the routing again.
 */
package ai.dalnefen.android.ui.start;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.authentication.AuthenticationActivity;
import ai.dalnefen.android.ui.authentication.signin.SignInIntent;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;
import ai.dalnefen.android.ui.dialogs.LoggedOutBottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.StartFragmentBinding;

import app.start.HiltMviFragment;
import app.start.StartPagerAdapter;
import app.start.StartPagerData;

import app.ui.ActivityUtils;
import app.ui.NavControllerExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import mvi.MviState;

import signin.SignInState;

@AndroidEntryPoint
public final class StartFragment extends HiltMviFragment {
    /**
     * Set in onCreateView. Every later reader, including the page callback, throws through
     * Intrinsics if it is unset.
     */
    private StartFragmentBinding binding;
    /**
     * A ViewModelLazy for SignInViewModel, scoped to the store provider built from this fragment
     * and created on first access.
     */
    private final Lazy viewModel;

    public StartFragment() {
        StartFragment$FragmentProvider ownerProducer = new StartFragment$FragmentProvider(this);
        // The factory lambda defers getDefaultViewModelProviderFactory until getViewModel first
        // runs.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignInViewModel.class), new StartFragment$ViewModelStoreProvider(ownerProducer), () -> getDefaultViewModelProviderFactory());
    }

    // Tabs stay unlabeled; they only mirror the pager position.
    private static final void onTabConfigured(TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter(tab, "$noName_0");
    }

    @Override
    public SignInViewModel getViewModel() {
        // The cast is needed because the lazy field is untyped; repeated calls return the same
        // instance.
        return (SignInViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        StartFragmentBinding inflate = StartFragmentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026ing = this\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Routing runs on every view creation, so recreating the view checks the auth flags again.
        routeByAuthState();
    }

    private final void routeByAuthState() {
        // Decision table: auto login false shows the pager; auto login true with stay-logged-in
        // false opens the auth activity; both true start an account check.
        if (getViewModel().isAutoLogin()) {
            if (!getViewModel().isStayLoggedIn()) {
                // The current activity is finished so that the authentication screen replaces it
                // instead of sitting above it.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                AuthenticationActivity.Companion companion = AuthenticationActivity.Companion;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AuthenticationActivity.Companion.startWithDefaults(companion, requireContext, null, 2, null);
                return;
            }
            BaseMviViewModel viewModel = getViewModel();
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            // Dispatches a CheckAccount intent carrying the context; nothing else happens in this
            // branch.
            viewModel.dispatch(new SignInIntent.CheckAccount(requireContext2));
            return;
        }
        setupPager();
    }

    private final void setupPager() {
        // Three image slides followed by one video slide, with the video entry passing 0 as its
        // drawable. The last index of this array (3) is the position that gets the Get started
        // button.
        StartPagerData[] startPagerDataArr = {new StartPagerData(R.drawable.start_image_1, StartSlideType.IMAGE), new StartPagerData(R.drawable.start_image_2, StartSlideType.IMAGE), new StartPagerData(R.drawable.start_image_3, StartSlideType.IMAGE), new StartPagerData(0, StartSlideType.VIDEO, 1, null)};
        StartFragmentBinding startFragmentBinding = this.binding;
        if (startFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            startFragmentBinding = null;
        }
        ViewPager2 viewPager2 = startFragmentBinding.introViewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "pager");
        // The pager and tabs are made visible only on this path; the auto-login branches leave
        // them untouched.
        viewPager2.setVisibility(View.VISIBLE);
        viewPager2.setAdapter(new StartPagerAdapter(startPagerDataArr));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                StartFragmentBinding pageBinding = StartFragment.this.binding;
                if (pageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pageBinding = null;
                }
                MaterialButton materialButton = pageBinding.buttonGetStarted;
                StartFragment startFragment = StartFragment.this;
                Intrinsics.checkNotNullExpressionValue(materialButton, "");
                materialButton.setVisibility(View.VISIBLE);
                // The last slide finishes the intro, earlier ones advance the pager.
                if (i == ArraysKt.getLastIndex(startPagerDataArr)) {
                    materialButton.setOnClickListener(view -> StartFragment.onGetStartedClick(startFragment, view));
                    materialButton.setText(R.string.get_started);
                }
                else {
                    materialButton.setText(R.string.button_text_continue);
                    materialButton.setOnClickListener(view -> StartFragment.onContinueClick(viewPager2, view));
                }
            }
        });
        StartFragmentBinding startFragmentBinding2 = this.binding;
        if (startFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            startFragmentBinding2 = null;
        }
        TabLayout tabLayout = startFragmentBinding2.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
        tabLayout.setVisibility(View.VISIBLE);
        // Starts at the first slide before the mediator attaches.
        viewPager2.setCurrentItem(0);
        StartFragmentBinding startFragmentBinding3 = this.binding;
        if (startFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            startFragmentBinding3 = null;
        }
        TabLayout tabLayout2 = startFragmentBinding3.tabLayout;
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> onTabConfigured(tab, position);
        // The mediator creates one tab per adapter item, giving four tabs kept in step with the
        // pager.
        new TabLayoutMediator(tabLayout2, viewPager2, strategy).attach();
    }

    private static final void onGetStartedClick(StartFragment startFragment, View view) {
        Intrinsics.checkNotNullParameter(startFragment, "this$0");
        // Setting auto login first means routeByAuthState now takes an auto-login branch instead
        // of building the pager again.
        startFragment.getViewModel().setAutoLogin(true);
        startFragment.routeByAuthState();
    }

    private static final void onContinueClick(ViewPager2 viewPager2, View view) {
        Intrinsics.checkNotNullParameter(viewPager2, "$pager");
        // Wired only on pages below the last, so with four slides the target index stays between 1
        // and 3.
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
    }

    // Forwards the base state type to the sign-in state handler.
    @Override
    public void render(MviState state) {
        // The cast throws ClassCastException if a state that is not a SignInState arrives.
        handleState((SignInState) state);
    }

    public void handleState(SignInState signInState) {
        Intrinsics.checkNotNullParameter(signInState, "state");
        // OnError navigates home and shows the logged-out sheet, and Initial hides the activity
        // container. Idle does nothing, and SignOut shows the sheet without navigating. Success
        // and UserNotLoggedIn navigate home, and any other state is ignored.
        if (signInState instanceof SignInState.OnError) {
            NavControllerExtensionsKt.navigateSafely(NavHostFragment.findNavController(this), R.id.homeFragment, null);
            LoggedOutBottomSheetDialogFragment.Companion companion = LoggedOutBottomSheetDialogFragment.Companion;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            companion.show(parentFragmentManager);
        } else if (Intrinsics.areEqual(signInState, SignInState.Initial.instance)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityUtils.setContainerVisible(activity, false);
            }
        } else if (Intrinsics.areEqual(signInState, SignInState.Idle.instance)) {
        } else {
            if (signInState instanceof SignInState.SignOut) {
                LoggedOutBottomSheetDialogFragment.Companion companion2 = LoggedOutBottomSheetDialogFragment.Companion;
                FragmentManager parentFragmentManager2 = getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager2, "parentFragmentManager");
                companion2.show(parentFragmentManager2);
            } else if (signInState instanceof SignInState.Success) {
                NavControllerExtensionsKt.navigateSafely(NavHostFragment.findNavController(this), R.id.homeFragment, null);
            } else if (signInState instanceof SignInState.UserNotLoggedIn) {
                NavControllerExtensionsKt.navigateSafely(NavHostFragment.findNavController(this), R.id.homeFragment, null);
            }
        }
    }
}
