/*
 * Presents the terms of use as a full-screen dialog. The nested Launcher creates a new instance
 * and shows it on a given FragmentManager under a fixed tag. onCreateView inflates the binding
 * against the container without attaching it and ties the binding to this fragment's lifecycle.
 * onViewCreated then sets the action bar title and the URL the layout is bound to.
 */
package ai.dalnefen.android.ui.settings.sections.terms;

import ai.dalnefen.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.databinding.TermsOfUseBinding;

import app.dialog.BaseFullScreenDialogFragment;

import app.ui.ActivityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseFragment extends BaseFullScreenDialogFragment {
    /**
     * A single shared launcher, so callers can open the dialog without holding an instance of this
     * fragment.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    private TermsOfUseBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        TermsOfUseBinding inflate = TermsOfUseBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        this.binding = inflate;
        // Lets the data binding follow this fragment's lifecycle when it observes lifecycle-aware
        // data.
        inflate.setLifecycleOwner(this);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026seFragment\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActivityUtils.setActionBarTitle(getActivity(), getString(R.string.menu_item_terms_of_use));
        TermsOfUseBinding termsOfUseBinding = this.binding;
        // Reading the binding before onCreateView has assigned it throws here instead of failing
        // later at setUrl.
        if (termsOfUseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            termsOfUseBinding = null;
        }
        termsOfUseBinding.setUrl(getString(R.string.dalnefen_term_of_use_url));
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call builds a fresh fragment, and the FragmentManager records it under the
         * "TermsOfUseFragment" tag.
         */
        public final void show(FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            new TermsOfUseFragment().show(fragmentManager, "TermsOfUseFragment");
        }
    }
}
