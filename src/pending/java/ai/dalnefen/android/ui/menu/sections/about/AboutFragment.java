/*
 * Shows the about section by inflating FragmentAboutBinding, keeping it in a field, and filling it
 * with a version text and an about URL from string resources. The binding is assigned in s0 and
 * read in N0. s0 must therefore run first, or reading binding.textAppVersion fails on null.
 */
package ai.dalnefen.android.ui.menu.sections.about;

import ai.dalnefen.android.R;
import ai.dalnefen.android.databinding.FragmentAboutBinding;
import ai.dalnefen.android.ui.menu.base.MenuBaseFragment;
import ai.dalnefen.android.utils.SnackbarUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AboutFragment extends MenuBaseFragment {
    private FragmentAboutBinding binding;

    @Override
    public void N0(View view, Bundle savedInstanceState) {

        super.N0(view, savedInstanceState);

        SnackbarUtils.showTitle(h(), O(R.string.menu_item_about));

        final TextView textAppVersion = binding.textAppVersion;

        textAppVersion.setText(
                P(
                        R.string.text_version_s_d,
                        "1.1.0",
                        10
        ));

        // load about
        binding.setUrl(O(R.string.dalnefen_about_url));
    }

    @Override
    public View s0(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        super.s0(inflater, container, savedInstanceState);
        // attachToRoot is false, so the returned root is not added to container here.
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        binding.K(this);
        return binding.getRoot();
    }


}
