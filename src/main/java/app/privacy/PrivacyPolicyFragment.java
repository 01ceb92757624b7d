/*
 * Full-screen dialog that shows the privacy policy. onCreateView inflates the data-binding layout
 * and keeps the binding. onViewCreated then sets the action bar title and passes the policy URL
 * string resource into that binding, so the two calls must run in that order. Launcher.show is the
 * entry point: it creates a new instance and shows it under a fixed tag.
 */
package app.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.databinding.PrivacyPolicyBinding;

import app.dialog.BaseFullScreenDialogFragment;

import app.ui.ActivityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyFragment extends BaseFullScreenDialogFragment {

    /**
     * Shared launcher, built through the marker constructor because the plain constructor is
     * private.
     */
    public static final Launcher LAUNCHER = new Launcher(null); // Singleton instance of Launcher

    private PrivacyPolicyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        PrivacyPolicyFragment fragment = this;
        // attachToParent is false because the fragment machinery attaches the returned root view
        // itself.
        PrivacyPolicyBinding binding = PrivacyPolicyBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "this");
        this.binding = binding;
        // Lets the bound layout's observable data follow this fragment's lifecycle.
        binding.setLifecycleOwner(fragment);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…cyFragment\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View view2 = view;
        super.onViewCreated(view2, savedInstanceState);
        ActivityUtils.setActionBarTitle(getActivity(), getString(ai.dalnefen.android.R.string.menu_item_privacy_policy));
        PrivacyPolicyBinding binding = this.binding;
        // binding is null here only if onCreateView did not run first. In that case the call
        // throws, and the null assignment after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Hands the URL from string resources to the layout through its binding variable.
        binding.setUrl(getString(ai.dalnefen.android.R.string.dalnefen_privacy_policy_url));
    }

    /**
     * Singleton class responsible for displaying the {@link PrivacyPolicyFragment} as a dialog.
     */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Shows the {@link PrivacyPolicyFragment} in a {@link FragmentManager}.
         *
         * @param fm Fragment manager with which to show the dialog.
         */
        public final void show(FragmentManager fm) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            // The fixed tag lets the dialog be found later with findFragmentByTag.
            new PrivacyPolicyFragment().show(fm, "PrivacyPolicyFragment");
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
