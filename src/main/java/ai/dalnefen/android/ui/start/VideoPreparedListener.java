/*
 * Starts the onboarding video once its media is ready and hands the player to the fragment.
 */
package ai.dalnefen.android.ui.start;

import ai.dalnefen.android.utils.ViewUtils;

import android.media.MediaPlayer;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoView videoView;
    final StartVideoFragment fragment;

    @Override
    public final void onPrepared(MediaPlayer it) {

        StartVideoFragment.setMediaPlayer(fragment, it);
        ViewUtils.adjustVideoSize(videoView,13, it);

        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Looping is set before starting, so the video repeats until onStop stops playback.
        it.setLooping(true);

        // Starts through the VideoView only when the player is not already playing, so running
        // playback is not restarted.
        if (!it.isPlaying()) {
            videoView.start();
        }
    }

    VideoPreparedListener(VideoView videoView, StartVideoFragment fragment) {
        this.videoView = videoView;
        this.fragment = fragment;
    }
}
