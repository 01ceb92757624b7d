package videostart;

import ai.dalnefen.android.ui.video.start.VideoStartFragment;

/**
 * Implemented by the component that injects the video style's start screen.
 */
public interface VideoStartFragmentInjector {
    /**
     * HiltVideoStartFragment casts its component to this and calls it at most once.
     */
    void inject(VideoStartFragment fragment);
}
