/*
 * Runs the first-launch onboarding: an intro panel with a continue button, then a pager of three
 * hint pages with a tab indicator. It ends in the scan screen or a permission dialog. Returning
 * users whose onboarding is already completed are sent straight to scanning before any of this is
 * set up. The isIntroVisible flag is kept in step with the visible views by setStartLayoutVisible.
 * It decides what the back button does: close the activity from the intro, or step back through
 * the pages and then to the intro.
 */
package ai.dalnefen.android.application.start;

import ai.dalnefen.android.R;
import ai.dalnefen.android.core.AppSettings;
import ai.dalnefen.android.databinding.StartFragmentBinding;
import ai.dalnefen.android.databinding.StartLayoutBinding;
import ai.dalnefen.android.ui.base.BaseFragment;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.ColorUtils;
import ai.dalnefen.android.utils.PermissionUtilsKt;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class StartFragment extends BaseFragment {
    private StartFragmentBinding binding;
    private HashMap findViewCache;
    private final Lazy<IntroPage[]> pages;
    private boolean isIntroVisible;

    public StartFragment() {
        // Built lazily on the first getPages call; only the last page carries an action, which
        // finishes onboarding.
        pages = LazyKt.lazy(() -> new IntroPage[]{
                new IntroPage(R.drawable.image_hint_1, R.string.text_hint_1, null, 4, null),
                new IntroPage(R.drawable.image_hint_2, R.string.text_hint_2, null, 4, null),
                new IntroPage(R.drawable.image_hint_3, R.string.text_hint_3, () -> {
                    continueOnboarding();
                    return Unit.INSTANCE;
                })
        });
        // Starts true, so a back press before the pager is shown closes the activity.
        isIntroVisible = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (StartFragmentBinding) BindingInflater.inflate$default(this, R.layout.fragment_start, null, null,
                false, true, 14, null);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            OnBackPressedDispatcher dispatcher = parentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Registered with this fragment as lifecycle owner, so the callback is active only
                // while the fragment is started and is removed when it is destroyed.
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, callback -> {
                    handleBackPress();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips all view setup; the intro flag stays true, so back then closes the activity.
        if (AppSettings.INSTANCE.isOnboardingCompleted()) {
            navigateToScan();
            return;
        }
        StartLayoutBinding startLayout = binding.startLayout;
        // Continue hides the intro panel and shows the pager on whichever page it currently holds.
        startLayout.buttonContinue.setOnClickListener(clicked -> setIntroMode(false));
        DrawableCompat.setTint(startLayout.buttonContinue.getBackground(),
                ColorUtils.getColor(getContext(), R.color.black));
        startLayout.setIntroPage(new IntroPage(R.drawable.aila, R.string.text_intro, null, 4, null));
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new IntroPagerAdapter(getPages()));
        viewPager.setCurrentItem(0);
        // The mediator creates one tab per pager page, three here, and keeps tab selection and
        // pager position in step.
        new TabLayoutMediator(binding.tabLayout, viewPager, EmptyTabConfigurator.INSTANCE).attach();
        setIntroMode(true);
    }

    @Override
    public void handleBackPress() {
        if (isIntroVisible) {
            Activity parentActivity = getActivity();
            if (parentActivity != null && !parentActivity.isFinishing()) {
                parentActivity.finish();
            }
        } else {
            ViewPager2 viewPager = binding.viewPager;
            // Example: on page 2 back moves to page 1; on page 0 the pager is hidden and the intro
            // panel comes back.
            if (viewPager.getCurrentItem() <= 0) {
                setIntroMode(true);
            } else {
                // Called with false only to keep the flag and views in pager mode before stepping
                // one page back.
                setIntroMode(false);
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }
    }

    private void setIntroMode(boolean isVisible) {
        // Pager and tabs are always the opposite of the intro panel.
        binding.viewPager.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        binding.tabLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        setStartLayoutVisible(isVisible);
    }

    private void setStartLayoutVisible(boolean isVisible) {
        isIntroVisible = isVisible;
        binding.startLayout.getRoot().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void continueOnboarding() {
        // The flag is saved before the permission check, so even if the permission dialog is
        // shown, the next launch goes straight to scan.
        AppSettings.INSTANCE.setOnboardingCompleted(true);
        if (PermissionUtilsKt.hasAllPermissions(requireActivity())) {
            navigateToScan();
        } else {
            NavController controller = FragmentKt.findNavController(this);
            NavDirections directions = StartFragmentDirections.actionPermissionRequiredDialog();
            BindingInflater.navigate$default(controller, directions, null, 2, null);
        }
    }

    private void navigateToScan() {
        NavController controller = FragmentKt.findNavController(this);
        NavDirections directions = StartFragmentDirections.actionScanFragment();
        BindingInflater.navigate$default(controller, directions, null, 2, null);
    }

    private IntroPage[] getPages() {
        return pages.getValue();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
