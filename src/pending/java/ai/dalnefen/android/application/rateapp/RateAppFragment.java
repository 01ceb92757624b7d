package ai.dalnefen.android.application.rateapp;

import ai.dalnefen.android.R;
import ai.dalnefen.android.core.base.BaseFragment;
import ai.dalnefen.android.databinding.RateAppBinding;
import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.utils.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.d0.d.k_2;

import java.util.HashMap;

/**
 * Rating prompt with two choices: rate now opens the store page, later just closes the prompt.
 */
public final class RateAppFragment extends BaseFragment {
    private RateAppBinding binding;
    private HashMap viewCache;

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);

        RateAppBinding b;
        // Unlike the menu screens, it passes false and mask 24, so the inflater helper applies
        // different defaults here.
        binding = b = (RateAppBinding) BindingInflater.inflate(this, R.layout.fragment_rate_app, layoutInflater, viewGroup, false, false, 24, null);
        if (b == null) {
            k_2.i("binding");
            throw null;
        }
        return b.t();
    }

    @Override
    public void L0(View view, Bundle bundle) {
        k_2.c(view, "view");
        super.L0(view, bundle);

        binding.laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Logs "later" before closing, because the fragment may be gone once close() has
                // run.
                Analytics.logEvent(Analytics.instance, "menu_choose", "rate app later", null, null, null, 28, null);
                RateAppFragment.this.close();
            }
        });


        // Gets the root view so the listener can reach a Context when it is clicked.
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
    public void t0() {
        super.t0();
        clearFindViewByIdCache();
    }
}
