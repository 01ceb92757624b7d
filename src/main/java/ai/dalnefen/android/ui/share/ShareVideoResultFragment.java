/*
 * Shows the outcome of a saved video and lets the user share it. Navigation arguments, read lazily
 * through getViewModel, carry the result data. onViewCreated sets up the toolbar and the
 * saved-status text, and only when the result carries an option source does it load the video
 * player and wire the three share buttons. Each button sends a click analytics event and passes
 * the result's file to MediaShareHelper for a generic share, Instagram or Snapchat. The options
 * menu's complete item pops back to the profile home destination and shows a saved toast.
 */
package ai.dalnefen.android.ui.share;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.profile.OptionViewData;
import ai.dalnefen.android.ui.model.profile.SaveVideoResultData;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsSender;

import app.databinding.LayoutShareSaveButtonsBinding;
import app.databinding.FragmentShareVideoResultBinding;

import app.sharefragment.ShareVideoResultArgs;

import app.share.MediaShareHelper;

import app.ui.FragmentUtils;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import base.BaseFragment;

public final class ShareVideoResultFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; onViewCreated reads it and throws through Intrinsics when it is
     * unset.
     */
    private FragmentShareVideoResultBinding binding;
    /**
     * Lazily resolves the navigation arguments as ShareVideoResultArgs the first time getViewModel
     * reads them, using a provider bound to this fragment.
     */
    private final NavArgsLazy<ShareVideoResultArgs> viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ShareVideoResultArgs.class), new ShareVideoResultFragment$ArgumentsProvider(this));
    private final int menuResId;

    public ShareVideoResultFragment() {
        // Returned by getMenuResId as this fragment's menu resource.
        menuResId = R.menu.complete_menu;
    }

    private final ShareVideoResultArgs getViewModel() {
        return (ShareVideoResultArgs) this.viewModel.getValue();
    }

    /**
     * Sends the generic share analytics event and hands the saved file to the share helper. A
     * missing result passes null as the file rather than stopping here.
     */
    private static final void onGenericShareClick(ShareVideoResultFragment shareVideoResultFragment, View view) {
        Intrinsics.checkNotNullParameter(shareVideoResultFragment, "this$0");
        AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(shareVideoResultFragment, "click_event", "Video Share_Icon", null, null, null, 28, null);
        FragmentActivity requireActivity = shareVideoResultFragment.requireActivity();
        SaveVideoResultData resultData = shareVideoResultFragment.getViewModel().getResultData();
        MediaShareHelper.shareFile(requireActivity, resultData == null ? null : resultData.getFileToShare());
    }

    /**
     * Uses the clicked view's context rather than the activity. Like the other handlers, null
     * result data yields a null file for MediaShareHelper.
     */
    private static final void onInstagramShareClick(ShareVideoResultFragment shareVideoResultFragment, View view) {
        Intrinsics.checkNotNullParameter(shareVideoResultFragment, "this$0");
        AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(shareVideoResultFragment, "click_event", "Video Share_Instagram", null, null, null, 28, null);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        SaveVideoResultData resultData = shareVideoResultFragment.getViewModel().getResultData();
        MediaShareHelper.shareVideoToInstagram(context, resultData == null ? null : resultData.getFileToShare());
    }

    /**
     * Logs the same event label as the Instagram handler, then shares the file through the
     * Snapchat helper. onViewCreated wires this handler to btnSnapchat.
     */
    private static final void onInstagramFeedShareClick(ShareVideoResultFragment shareVideoResultFragment, View view) {
        Intrinsics.checkNotNullParameter(shareVideoResultFragment, "this$0");
        AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(shareVideoResultFragment, "click_event", "Video Share_Instagram", null, null, null, 28, null);
        FragmentActivity requireActivity = shareVideoResultFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SaveVideoResultData resultData = shareVideoResultFragment.getViewModel().getResultData();
        MediaShareHelper.shareVideoToSnapchat(requireActivity, resultData == null ? null : resultData.getFileToShare());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FragmentShareVideoResultBinding inflate = FragmentShareVideoResultBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        this.binding = inflate;
        inflate.setLifecycleOwner(this);
        // Needed for the fragment to receive onOptionsItemSelected callbacks for its menu.
        setHasOptionsMenu(true);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026Menu(true)\n        }.root");
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        String videoLabel;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the complete item is handled here; every item, handled or not, is still passed to
        // the superclass afterwards.
        if (menuItem.getItemId() == R.id.complete) {
            // Pops back to profileFragmentHome and keeps that destination, because inclusive is
            // false, before the toast is shown.
            NavHostFragment.findNavController(this).popBackStack(R.id.profileFragmentHome, false);
            Context context = getContext();
            Object[] objArr = new Object[1];
            Context context2 = getContext();
            // A null context leaves the video label null in the format arguments.
            if (context2 == null) {
                videoLabel = null;
            }
            else {
                videoLabel = context2.getString(R.string.video);
            }
            objArr[0] = videoLabel;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, getString(R.string.successfully_saved, objArr), 0).show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected Integer getMenuResId() {
        return this.menuResId;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentShareVideoResultBinding binding = this.binding;
        FragmentShareVideoResultBinding shareVideoResultBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        MaterialToolbar materialToolbar = binding.appBar.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "layoutAppBar.toolbar");
        FragmentUtils.setupToolbar(this, materialToolbar, null, null, null, 0, R.color.defaultOppositeColor, null, 94, null);
        TextView textView = binding.saveStatusText;
        // The status text is forced visible and filled with the same saved message as the toast,
        // formatted with the localized word for video.
        textView.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.successfully_saved, textView.getContext().getString(R.string.video)));
        SaveVideoResultData resultData = getViewModel().getResultData();
        OptionViewData option;
        String src;
        // The source comes from the result's option; a missing result or option leaves src null.
        if (resultData != null && (option = resultData.getOption()) != null) {
            src = option.getSrc();
        }
        else {
            src = null;
        }
        // With no source, neither the player nor any share button is set up here, so the buttons
        // get no click listeners from this fragment.
        if (src != null) {
            binding.videoPlayer.setVideoUrl(src);
            FragmentShareVideoResultBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            else {
                shareVideoResultBinding = binding2;
            }
            // The share buttons live in a nested include inside shareButtons.
            LayoutShareSaveButtonsBinding layoutShareSaveButtonsBinding = shareVideoResultBinding.shareButtons.shareButtons;
            final ShareVideoResultFragment shareVideoResultFragment = this;
            layoutShareSaveButtonsBinding.btnShareOther.setOnClickListener(view2 -> onGenericShareClick(shareVideoResultFragment, view2));
            layoutShareSaveButtonsBinding.btnInstagram.setOnClickListener(view2 -> onInstagramShareClick(shareVideoResultFragment, view2));
            layoutShareSaveButtonsBinding.btnSnapchat.setOnClickListener(view2 -> onInstagramFeedShareClick(shareVideoResultFragment, view2));
        }
    }
}
