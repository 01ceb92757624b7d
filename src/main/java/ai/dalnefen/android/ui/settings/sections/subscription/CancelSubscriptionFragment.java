/*
 * Shows the cancel-subscription screen in two lifecycle steps. onCreateView inflates the binding
 * without a parent and stores it. onViewCreated then sets the action bar title and passes a string
 * resource to the binding's cancel reason variable. The stored binding links the two steps, so
 * onViewCreated depends on onCreateView having run first.
 */
package ai.dalnefen.android.ui.settings.sections.subscription;

import ai.dalnefen.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.CancelSubscriptionBinding;

import app.ui.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

public final class CancelSubscriptionFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView and read only in onViewCreated.
     */
    private CancelSubscriptionBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CancelSubscriptionBinding inflate = CancelSubscriptionBinding.inflate(layoutInflater);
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
        ActivityUtils.setActionBarTitle(getActivity(), getString(R.string.menu_item_cancel_subscription));
        CancelSubscriptionBinding cancelSubscriptionBinding = null;
        String string = getString(R.string.dalnefen_about_subscription_url);
        CancelSubscriptionBinding cancelSubscriptionBinding2 = this.binding;
        // If the binding was never assigned, Intrinsics throws an uninitialized-property exception
        // here, so setCancelReason is never called on null.
        if (cancelSubscriptionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            cancelSubscriptionBinding = cancelSubscriptionBinding2;
        }
        cancelSubscriptionBinding.setCancelReason(string);
    }
}
