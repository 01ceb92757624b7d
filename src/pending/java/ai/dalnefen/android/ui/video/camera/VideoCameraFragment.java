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

import androidx.camera.core.t3_2;
import androidx.camera.view.PreviewView;
import androidx.navigation.NavArgsLazy;

import camera.BaseCameraFragment;
import camera.VideoRecordingListener;

import cf.a_2;

import com.google.android.material.appbar.MaterialToolbar;

import app.databinding.VideoCameraBinding;

import df.l_2;
import df.z_2;

import qe.g_2;
import qe.h_2;

import z1.SendVideoFragmentArgs;

import app.ui.FragmentUtils;

import videoargs.VideoCameraFragmentArgs;

/**
 * Camera screen that records a clip of limited length and passes the saved file to the send screen
 * along with the style id.
 */
public final class VideoCameraFragment extends BaseCameraFragment implements VideoRecordingListener {

    private final NavArgsLazy args = new NavArgsLazy(z_2.b(VideoCameraFragmentArgs.class), new ArgsProvider(this));

    private VideoCameraBinding binding;

    /**
     * Built lazily because resources are available only once the fragment is attached; a length of
     * 30 seconds gives a 30000 ms countdown.
     */
    private final g_2 recordTimer = h_2.a(new a_2<RecordTimer>() {
        @Override
        public final RecordTimer c() {
            final int integer = getResources().getInteger(R.integer.record_video_length_in_seconds);
            return new RecordTimer(VideoCameraFragment.this, integer, integer * 1000L);
        }
    });

    public static final void stopRecordingFromTimer(final VideoCameraFragment videoCameraFragment) {
        videoCameraFragment.stopRecording();
    }

    @Override
    protected PreviewView getPreviewView() {
        final VideoCameraBinding binding = this.binding;
        // The binding exists only between view creation and view teardown; earlier access is
        // reported by name.
        if (binding == null) l_2.s("binding");
        final PreviewView cameraPreview = binding.cameraPreview;
        l_2.d(cameraPreview, "binding.cameraPreview");
        return cameraPreview;
    }

    @Override
    protected ImageButton getRecordButton() {
        final VideoCameraBinding binding = this.binding;
        if (binding == null) l_2.s("binding");
        final ImageButton btnRecord = binding.btnRecord;
        l_2.d(btnRecord, "binding.btnRecord");
        return btnRecord;
    }

    @Override
    protected ImageButton getSwitchCameraButton() {
        VideoCameraBinding binding = this.binding;
        if (binding == null) l_2.s("binding");
        ImageButton btnSwitchCamera = binding.btnSwitchCamera;
        l_2.d(btnSwitchCamera, "binding.btnSwitchCamera");
        return btnSwitchCamera;
    }

    private static void navigateToSendVideo(Uri uri, VideoCameraFragment videoCameraFragment) {
        l_2.e(videoCameraFragment, "this$0");
        // A null uri means no file to send, so no navigation happens.
        if (uri != null) {
            FragmentUtils.navigate(androidx.navigation.fragment.a_2.a(videoCameraFragment), R.id.sendVideoFragment, new SendVideoFragmentArgs(uri, videoCameraFragment.getArgs().getStyleId()).toBundle(), null, null, 12, null);
        }
    }

    @Override
    public void onVideoSaved(final t3_2.i_2 outputFileResults, final Uri uri) {
        l_2.e(outputFileResults, "outputFileResults");
        View f0 = f0();
        if (f0 != null) {
            // Posted to the view so navigation runs on the main thread; nothing is posted once the
            // view is gone.
            f0.post(() -> navigateToSendVideo(uri, VideoCameraFragment.this));
        }
    }

    @Override
    public void onVideoError(int code, String message, Throwable throwable) {
        l_2.e(message, "message");
        FragmentUtils.showMessage(this, message, null, 2, null);
    }

    private final void stopRecording() {
        stopVideoRecording();
    }

    private final VideoCameraFragmentArgs getArgs() {
        return (VideoCameraFragmentArgs) args.getValue();
    }

    @Override
    public View E0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        l_2.e(inflater, "inflater");
        super.E0(inflater, container, savedInstanceState);
        final VideoCameraBinding binding = VideoCameraBinding.inflate(inflater, container, false);
        l_2.d(binding, "this");
        this.binding = binding;
        binding.setFragment(VideoCameraFragment.this);
        final View root = binding.getRoot();
        l_2.d(root, "inflate(inflater, contai\u2026raFragment\n        }.root");
        return root;
    }

    @Override
    public void X0() {
        super.X0();
        AnalyticsTracker.INSTANCE.logScreenView("Video", VideoCameraFragment.class);
    }

    @Override
    public void Z0(final View view, final Bundle savedInstanceState) {
        l_2.e(view, "view");
        super.Z0(view, savedInstanceState);
        VideoCameraBinding videoCameraBinding = binding;
        if (videoCameraBinding == null) l_2.s("binding");
        MaterialToolbar toolbar = videoCameraBinding.toolbar;
        l_2.d(toolbar, "binding.toolbar");
        FragmentUtils.setupToolbar(this, toolbar, null, null, null, 0, R.color.white, null, 94, null);
    }

    /**
     * Counts down the remaining recording time.
     */
    private CountDownTimer getRecordTimer() {
        return (CountDownTimer) recordTimer.getValue();
    }

    @Override
    public void onRecordClick(View view) {
        l_2.e(view, "view");
        // The same button starts and stops recording; a manual stop cancels the timer so onFinish
        // cannot stop again.
        if (!isRecording()) {
            super.onRecordClick(view);
            AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "click_event", "Video Camera_Record", null, null, null, 28, null);
            // The timer starts after the super call has begun recording, so the countdown covers
            // the recording.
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

        public Companion(df.g_2 marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Gives RecordTimer access to the private binding.
     */
    public static final VideoCameraBinding accessBinding(VideoCameraFragment fragment) {
        return fragment.binding;
    }

    public static final CountDownTimer accessRecordTimer(VideoCameraFragment fragment) {
        return fragment.getRecordTimer();
    }
}
