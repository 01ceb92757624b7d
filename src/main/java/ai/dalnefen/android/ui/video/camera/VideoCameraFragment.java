/*
 * Video recording screen built on a camera base fragment. onCreateView stores the view binding,
 * and the preview, record and switch-camera getters read from it for the base class. A record
 * click either starts recording, logs analytics and starts a RecordTimer, or cancels the timer and
 * stops recording. The timer can also stop recording when the time limit runs out. A saved video
 * navigates to the send-video screen with its URI and the styleId from the fragment arguments, and
 * recording errors are shown as a toast.
 */
package ai.dalnefen.android.ui.video.camera;

import ai.dalnefen.android.R;

import app.analytics.AnalyticsTracker;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.camera.core.VideoCapture;
import androidx.camera.view.PreviewView;
import androidx.navigation.NavArgsLazy;

import camera.BaseCameraFragment;
import camera.VideoRecordingListener;

import kotlin.jvm.functions.Function0;

import com.google.android.material.appbar.MaterialToolbar;

import app.databinding.VideoCameraBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import z1.SendVideoFragmentArgs;

import app.ui.FragmentUtils;

import videoargs.VideoCameraFragmentArgs;

public final class VideoCameraFragment extends BaseCameraFragment implements VideoRecordingListener {

    /**
     * Arguments come from the fragment's own bundle through ArgsProvider, so reading them throws
     * if the fragment was created without arguments.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(VideoCameraFragmentArgs.class), new ArgsProvider(this));

    /**
     * Null until onCreateView; the getters and the timer throw an uninitialized-property error if
     * they read it earlier.
     */
    private VideoCameraBinding binding;

    /**
     * Created on first use, because getResources needs an attached fragment. A length resource of
     * 30 gives a 30000 ms timer that ticks 30 times.
     */
    private final Lazy recordTimer = LazyKt.lazy(new Function0<RecordTimer>() {
        @Override
        public final RecordTimer invoke() {
            final int integer = getResources().getInteger(R.integer.record_video_length_in_seconds);
            return new RecordTimer(VideoCameraFragment.this, integer, integer * 1000L);
        }
    });

    /**
     * Static entry point that lets RecordTimer reach the private stopRecording.
     */
    public static final void stopRecordingFromTimer(final VideoCameraFragment videoCameraFragment) {
        videoCameraFragment.stopRecording();
    }

    @Override
    protected PreviewView getPreviewView() {
        final VideoCameraBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        final PreviewView cameraPreview = binding.cameraPreview;
        Intrinsics.checkNotNullExpressionValue(cameraPreview, "binding.cameraPreview");
        return cameraPreview;
    }

    @Override
    protected ImageButton getRecordButton() {
        final VideoCameraBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        final ImageButton btnRecord = binding.recordButton;
        Intrinsics.checkNotNullExpressionValue(btnRecord, "binding.btnRecord");
        return btnRecord;
    }

    @Override
    public ImageButton getSwitchCameraButton() {
        VideoCameraBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        ImageButton btnSwitchCamera = binding.switchCameraButton;
        Intrinsics.checkNotNullExpressionValue(btnSwitchCamera, "binding.btnSwitchCamera");
        return btnSwitchCamera;
    }

    private static void navigateToSendVideo(Uri uri, VideoCameraFragment videoCameraFragment) {
        Intrinsics.checkNotNullParameter(videoCameraFragment, "this$0");
        // A null URI ends here without navigating.
        if (uri != null) {
            // Sends the saved file's URI together with the styleId received by this fragment to
            // the send-video destination.
            FragmentUtils.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(videoCameraFragment), R.id.sendVideoFragment, new SendVideoFragmentArgs(uri, videoCameraFragment.getArgs().getStyleId()).toBundle(), null, null, 12, null);
        }
    }

    @Override
    public void onVideoSaved(final VideoCapture.OutputFileResults outputFileResults, final Uri uri) {
        Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
        View f0 = getView();
        if (f0 != null) {
            // Navigation is posted to the view's message queue instead of run inside the callback;
            // if the view is already gone, the saved result is dropped.
            f0.post(() -> navigateToSendVideo(uri, VideoCameraFragment.this));
        }
    }

    @Override
    public void onVideoError(int code, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentUtils.showToast(this, message, null, 2, null);
    }

    private final void stopRecording() {
        stopVideoRecording();
    }

    private final VideoCameraFragmentArgs getArgs() {
        return (VideoCameraFragmentArgs) args.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        final VideoCameraBinding binding = VideoCameraBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "this");
        this.binding = binding;
        // Gives the data-bound layout a reference to this fragment.
        binding.setFragment(VideoCameraFragment.this);
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026raFragment\n        }.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView("Video", VideoCameraFragment.class);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        VideoCameraBinding videoCameraBinding = binding;
        if (videoCameraBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        MaterialToolbar toolbar = videoCameraBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        // Toolbar is set up with white as its colour resource; the other arguments take their
        // defaults through the mask.
        FragmentUtils.setupToolbar(this, toolbar, null, null, null, 0, R.color.white, null, 94, null);
    }

    @Override
    public void onDestroyView() {
        // Checks isInitialized so tearing down the view does not create a timer only to cancel it.
        if (recordTimer.isInitialized()) {
            getRecordTimer().cancel();
        }
        super.onDestroyView();
    }

    /**
     * Counts down the remaining recording time.
     */
    private CountDownTimer getRecordTimer() {
        return (CountDownTimer) recordTimer.getValue();
    }

    @Override
    public void onRecordClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // isRecording comes from the base class; while it is false, a click starts recording and
        // the countdown, and otherwise it cancels the countdown before stopping so the timer
        // cannot fire again.
        if (!isRecording()) {
            super.onRecordClick(view);
            AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "click_event", "Video Camera_Record", null, null, null, 28, null);
            getRecordTimer().start();
        } else {
            getRecordTimer().cancel();
            stopRecording();
        }
    }

    protected ViewGroup getContentContainer() {
        throw new AbstractMethodError();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Accessor for RecordTimer; it may return null before onCreateView, which RecordTimer checks
     * before use.
     */
    public static final VideoCameraBinding accessBinding(VideoCameraFragment fragment) {
        return fragment.binding;
    }

    /**
     * Creates the timer if it does not exist yet, so RecordTimer's onFinish cancels the same
     * instance it belongs to.
     */
    public static final CountDownTimer accessRecordTimer(VideoCameraFragment fragment) {
        return fragment.getRecordTimer();
    }
}
