/*
 * Shows an about screen by inflating its bound layout, setting the screen title, filling the
 * version text and giving the binding a URL read from string resources. q0 inflates and stores the
 * binding, and L0 reads that stored field, so q0 must have run before L0.
 */
package ai.dalnefen.android.application.menu.sections.about;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.menu.base.BaseMenuFragment;
import ai.dalnefen.android.databinding.AboutBinding;
import ai.dalnefen.android.utils.BindingInflater;
import ai.dalnefen.android.utils.ColorUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import h.d0.d.k_2;

import java.util.HashMap;

public final class AboutFragment extends BaseMenuFragment {
    private AboutBinding binding;
    private HashMap viewCache;

    @Override
    public View q0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.c(layoutInflater, "inflater");
        super.q0(layoutInflater, viewGroup, bundle);

        AboutBinding b;
        // The field is assigned before the null check, so a failed inflation throws rather than
        // leaving a view without a stored binding.
        binding = b = (AboutBinding) BindingInflater.inflate(this, R.layout.fragment_about, layoutInflater, viewGroup, false, true, 8, null);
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

        ColorUtils.setTitle(h(), O(R.string.menu_item_about));

        TextView vText = binding.textAppVersion;
        k_2.b(vText, "binding.textAppVersion");
        // The version shown is built from the text_version_s_d resource and two fixed literals,
        // "1.0.0" and 4, not from build values.
        vText.setText(P(R.string.text_version_s_d, "1.0.0", 4));


        // The URL comes from a string resource, so changing the link needs only a resource edit.
        binding.setUrl(O(R.string.dalnefen_about_url));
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
        // The view cache is cleared after the superclass call, as in the other menu screens.
        clearFindViewByIdCache();
    }
}
