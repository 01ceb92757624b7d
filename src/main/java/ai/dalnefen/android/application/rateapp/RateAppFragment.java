/*
 * Shows a rate-the-app screen with two buttons, one that dismisses it and one that opens the store
 * listing. onCreateView inflates the layout through BindingInflater and keeps the binding, which
 * onViewCreated then uses to wire both buttons, so the view must exist before it is set up. Each
 * button first logs a "menu_choose" analytics event; "later" then calls close(), and the rate
 * button hands off to RatePopupClickListener.
 */
package ai.dalnefen.android.application.rateapp;

import ai.dalnefen.android.R;
import ai.dalnefen.android.core.base.BaseFragment;
import app.databinding.RateAppBinding;
import app.analytics.AnalyticsTracker;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RateAppFragment extends BaseFragment {
    private RateAppBinding binding;
    /**
     * Only read by clearFindViewByIdCache; while it stays null, the clear is skipped.
     */
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);

        RateAppBinding b;
        // The field is assigned before the null check, so the stored binding and the returned root
        // always come from the same inflation; a null result throws instead of returning a view.
        binding = b = (RateAppBinding) BindingInflater.inflate(this, R.layout.fragment_rate_app, layoutInflater, viewGroup, false, false, 24, null);
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        binding.laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "menu_choose", "rate app later", null, null, null, 28, null);
                RateAppFragment.this.close();
            }
        });


        // The fragment's root view is passed, not the button, so the listener gets its Context
        // from the whole screen.
        binding.rateButton.setOnClickListener(new RatePopupClickListener(view));

    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only after the superclass has torn down the view.
        clearFindViewByIdCache();
    }
}
