/*
 * Countdown that limits video recording length. It ticks once per second, shows the whole seconds
 * left in the camera screen's timer text, and turns the text red in the last three seconds. On
 * finish, if the fragment is still added, it shows a length-error dialog, cancels itself and stops
 * the recording through the fragment's static accessors.
 */
package ai.dalnefen.android.ui.video.camera;

import ai.dalnefen.android.R;

import android.os.CountDownTimer;

import app.databinding.VideoCameraBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityUtils;

public final class RecordTimer extends CountDownTimer {
    final VideoCameraFragment fragment;
    final int lengthInSeconds;

    RecordTimer(VideoCameraFragment fragment, int lengthInSeconds, long millisInFuture) {
        // Ticks every 1000 ms, so the displayed seconds change once per tick.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
        this.lengthInSeconds = lengthInSeconds;
    }

    @Override
    public void onFinish() {
        // Skipped when the fragment is detached, because the dialog and string lookups need an
        // attached fragment.
        if (fragment.isAdded()) {
            ActivityUtils.showDialogWithDefaults$default(fragment.getActivity(), 0, fragment.getString(R.string.video_length_error, lengthInSeconds), false, null, 0, 0, null, 125, null);
            VideoCameraFragment.accessRecordTimer(fragment).cancel();
            VideoCameraFragment.stopRecordingFromTimer(fragment);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9500 ms left displays 9.
        final long timeLeft = millisUntilFinished / 1000;
        VideoCameraBinding videoCameraBinding = VideoCameraFragment.accessBinding(fragment);
        if (videoCameraBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        videoCameraBinding.timerText.setText(String.valueOf(timeLeft));
        // Once turned red, the colour is never reset here, so it stays red for the rest of the
        // countdown.
        if (timeLeft <= 3) {
            videoCameraBinding = VideoCameraFragment.accessBinding(fragment);
            if (videoCameraBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            videoCameraBinding.timerText.setTextColor(ActivityUtils.getCompatColor(fragment.getContext(), R.color.red));
        }
    }
}
