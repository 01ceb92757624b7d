/*
 * Hosts the profile section in a nested navigation container and, on each resume, navigates that
 * container to the profile graph with this screen's arguments. When the arguments ask for the edit
 * screen, the first resume of a fresh instance goes to the graph without those arguments and then
 * pushes the edit screen on top. The profileEditOpened flag, set in onCreateView on restore and in
 * onResume otherwise, limits that jump to once. getScreenName reports a fixed title.
 */
package ai.dalnefen.android.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.databinding.ProfileNavBinding;
import app.ui.FragmentUtils;
import app.ui.NavControllerUtils;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import profile.ProfileHomeFragmentArgs;
import profile.ProfileHomeFragmentDirections;

/**
 * Host screen that starts the nested profile graph on every resume, optionally jumping straight to
 * the edit screen on the first.
 */
public final class ProfileFragment extends BaseFragment {
    /**
     * Returned by getScreenName as this screen's fixed name.
     */
    private final String title = "Profile Page";

    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ProfileHomeFragmentArgs.class),
            new ProfileFragment$ProfileArgumentsProvider(this)
    );

    private final ProfileHomeFragmentArgs getArgs() {
        NavArgsLazy lazy = argsLazy;
        return (ProfileHomeFragmentArgs) lazy.getValue();
    }

    private ProfileNavBinding binding;

    /**
     * Becomes true after the first onResume, or when the view is created from saved state, so a
     * restored instance never opens the edit screen on its own.
     */
    private boolean profileEditOpened;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // On restore the edit jump counts as already done, so recreation does not push the edit
        // screen a second time.
        if (savedInstanceState != null) {
            profileEditOpened = true;
        }

        ProfileNavBinding inflate = ProfileNavBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {\u2026nding = it\n        }.root");
        return root;
    }

    @Override
    public String getScreenName() {
        return title;
    }

    /**
     * Runs on every resume; the nested graph is set only while the host has none, and the edit
     * screen is pushed only on the first resume, so returning to the foreground keeps the nested
     * back stack.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Example: with goToProfileEdit true on a fresh start, the first resume gives true; the
        // flag is then set, so the next resume gives false and takes the plain graph path.
        boolean edit = this.getArgs().getGoToProfileEdit() && !profileEditOpened;
        // Set unconditionally, so later resumes never reach the edit path whatever the argument
        // says.
        profileEditOpened = true;
        if (edit) {
            ProfileNavBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            FragmentContainerView profileNavHost = binding.profileNavHost;
            Intrinsics.checkNotNullExpressionValue(profileNavHost, "binding.profileNavHost");
            NavController navController = Navigation.findNavController(profileNavHost);
            int state = ai.dalnefen.android.R.navigation.profile_navigation;
            // Navigates to the graph with the helper's defaults and without this screen's
            // arguments, before the edit action below is applied.
            NavControllerUtils.navigateSafelyWithDefaults$default(navController, state, null,
                    2, null);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            profileNavHost = binding.profileNavHost;
            Intrinsics.checkNotNullExpressionValue(profileNavHost, "binding.profileNavHost");
            navController = Navigation.findNavController(profileNavHost);
            NavDirections direction = ProfileHomeFragmentDirections.Companion
                    .actionProfileFragmentToProfileEditFragment(true);
            FragmentUtils.navigateSafelyWithDefaults(navController, direction, null,
                    2, null);
        } else {
            ProfileNavBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            FragmentContainerView profileNavHost;
            profileNavHost = binding.profileNavHost;
            Intrinsics.checkNotNullExpressionValue(profileNavHost, "binding.profileNavHost");
            NavController navController = Navigation.findNavController(profileNavHost);
            int navGraphId = ai.dalnefen.android.R.navigation.profile_navigation;
            // Forwards this screen's own arguments, goToProfileEdit included, into the nested
            // graph.
            Bundle bundle = getArgs().toBundle();
            NavControllerUtils.navigateSafely(navController, navGraphId, bundle);
        }
    }
}
