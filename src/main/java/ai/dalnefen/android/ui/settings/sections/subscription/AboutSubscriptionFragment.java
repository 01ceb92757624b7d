/*
 * Shows the about-subscription screen. onCreateView inflates the layout binding and keeps it in a
 * field. onViewCreated, which the fragment lifecycle calls afterwards, sets the action bar title
 * and passes the subscription URL string to the binding's content variable. The binding field is
 * the only state the two callbacks share.
 */
package ai.dalnefen.android.ui.settings.sections.subscription;

import ai.dalnefen.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.AboutSubscriptionBinding;

import app.ui.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

public final class AboutSubscriptionFragment extends BaseFragment {
    /**
     * Set by onCreateView and read by onViewCreated, which throws through Intrinsics if it was
     * never assigned.
     */
    private AboutSubscriptionBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AboutSubscriptionBinding inflate = AboutSubscriptionBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        this.binding = inflate;
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {\u2026nding = it\n        }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActivityUtils.setActionBarTitle(getActivity(), getString(R.string.menu_item_about_subscription));
        AboutSubscriptionBinding aboutSubscriptionBinding = null;
        String string = getString(R.string.dalnefen_about_subscription_url);
        AboutSubscriptionBinding aboutSubscriptionBinding2 = this.binding;
        // A missing binding raises an uninitialized-property exception here, so setContent is
        // never reached with null.
        if (aboutSubscriptionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            aboutSubscriptionBinding = aboutSubscriptionBinding2;
        }
        aboutSubscriptionBinding.setContent(string);
    }
}
