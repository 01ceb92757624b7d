/*
 * Shows one video style's start screen: on view creation it reads the style id from the arguments,
 * observes the view model's style to fill the toolbar title, video player, author name and report
 * button, wires the try button, then asks the view model to load the style. The style arrives
 * asynchronously, so the report button gets its listener only once a style is loaded. A guest is
 * not sent to the camera; the tap posts a logged-out event instead.
 */
package ai.dalnefen.android.ui.video.start;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.video.VideoActivityArgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.VideoStartBinding;
import app.report.ReportType;
import app.share.AppEvents;
import app.ui.FragmentUtils;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import report.ReportFragment;

import videoargs.VideoCameraFragmentArgs;
import videostart.HiltVideoStartFragment;

/**
 * The video style's start screen: the style's sample video and author, the report action and
 * "try this style", which opens the camera (a guest is asked to sign in first).
 */
@AndroidEntryPoint
public final class VideoStartFragment extends HiltVideoStartFragment {
    /**
     * Both lazies resolve on their first getValue, which happens in onViewCreated, once the
     * arguments and view model store exist.
     */
    private final Lazy<VideoStartViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VideoStartViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    private final NavArgsLazy<VideoActivityArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(VideoActivityArgs.class),
            this::requireArguments);
    private VideoStartBinding binding;

    @Override
    public String getScreenName() {
        return "Try This Style_Video";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoStartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int styleId = args.getValue().getStyleId();
        FragmentUtils.setupToolbar(this, binding.appBarLayout.toolbar, null, null, null, 0, R.color.defaultOppositeColor, null, 94, null);
        viewModel.getValue().getStyle().observe(getViewLifecycleOwner(), style -> {
            binding.appBarLayout.toolbar.setTitle(style.getName());
            binding.videoPlayer.setVideoUrl(style.getInsideThumbnailSrc());
            binding.layoutReport.usernameText.setText(style.getInsideThumbnailUserName());
            // Each style the view model emits replaces this listener, so the report sheet always
            // gets the id of the latest style.
            binding.layoutReport.moreButton.setOnClickListener(v -> ReportFragment.FACTORY
                    .newInstance(style.getId(), ReportType.TYPE_STYLE_MEDIA).show(getChildFragmentManager(), "ReportBottomSheetDialogFragment"));
        });
        binding.buttonTryThisStyle.setOnClickListener(v -> {
            // The login state is read at tap time, not at view creation, so signing in while this
            // screen shows counts on the next tap.
            if (!viewModel.getValue().isLoggedIn()) {
                AppEvents.INSTANCE.postUserLoggedOut();
                return;
            }
            NavHostFragment.findNavController(this).navigate(R.id.action_videoStartFragment_to_videoCameraFragment,
                    new VideoCameraFragmentArgs(styleId).toBundle());
        });
        // This runs on every view creation, so coming back from the back stack loads the style
        // again even when the view model still holds it.
        viewModel.getValue().loadStyle(styleId);
    }
}
