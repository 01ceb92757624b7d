/*
 * Shows a ViewPager2 whose pages come from a SectionAdapter, with a TabLayout kept in step with it
 * by a TabLayoutMediator. onCreateView inflates the layout and stores the binding, and
 * onViewCreated needs that binding to set the action bar title, fill the pager from page 0 and
 * link the tabs.
 */
package ai.dalnefen.android.ui.hints.pager;

import ai.dalnefen.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.HintsPagerBinding;

import app.ui.ActivityUtils;

import app.grid.SectionAdapter;

import base.BaseFragment;

public final class HintsPagerFragment extends BaseFragment {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException
     * through the checks in onViewCreated.
     */
    private HintsPagerBinding binding;

    private final String title = "hints";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);

        HintsPagerBinding inflated = HintsPagerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        this.binding = inflated;
        // Lets the layout's data-bound expressions observe LiveData for as long as this fragment
        // lives.
        inflated.setLifecycleOwner(this);
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026erFragment\n        }.root");

        return root;
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ActivityUtils.setActionBarTitle(getActivity(), getString(R.string.menu_item_hints));
        HintsPagerBinding viewbinding = this.binding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding = null;
        }
        ViewPager2 pager = viewbinding.viewPager;
        // A new adapter is made on every view creation, so the pages are rebuilt rather than kept
        // from an earlier view.
        pager.setAdapter(new SectionAdapter());
        pager.setCurrentItem(0);

        HintsPagerBinding viewbinding2 = this.binding;
        if (viewbinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewbinding2 = null;
        }
        TabLayout tabLayout = viewbinding2.tabLayout;

        // attach() builds one tab per adapter item and keeps tab selection and the current page in
        // step both ways.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            onViewCreated$lambda$2$lambda$1(tab, position);
        }).attach();
    }

    /**
     * Tab callback that only null-checks the tab and sets nothing on it, so each tab stays as
     * TabLayout creates it.
     */
    private static final void onViewCreated$lambda$2$lambda$1(TabLayout.Tab $noName_0, int $noName_1) {
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
    }
}
