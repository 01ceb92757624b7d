/*
 * Shows the privacy policy screen: q0 inflates and stores the binding, and L0 sets the screen
 * title and gives the binding the privacy policy URL from string resources. L0 reads the stored
 * field without checking it, so it depends on q0 having stored it first.
 */
package ai.dalnefen.android.application.menu.sections.privacy;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.menu.base.BaseMenuFragment;
import ai.dalnefen.android.databinding.PrivacyPolicyBinding;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.ColorUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.d0.d.k_2;

import java.util.HashMap;

public final class PrivacyPolicyFragment extends BaseMenuFragment {
    private PrivacyPolicyBinding binding;
    private HashMap viewCache;

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);

        PrivacyPolicyBinding b;
        // The field is assigned before the null check, so a failed inflation throws rather than
        // returning a view.
        binding = b = (PrivacyPolicyBinding) BindingInflater.inflate(this, R.layout.fragment_privacy_policy, layoutInflater, viewGroup, false, true, 8, null);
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

        ColorUtils.setTitle(h(), O(R.string.menu_item_privacy_policy));
        // The URL is read from resources, so pointing the screen at another page needs only a
        // string change.
        binding.setUrl(O(R.string.dalnefen_privacy_policy_url));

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
        // The view cache is cleared after the superclass call.
        clearFindViewByIdCache();
    }
}
