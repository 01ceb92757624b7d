package ai.dalnefen.android.ui.video.view;

import java.io.File;

/**
 * Progress of a video download: its start, the percent done, the saved file, or an error.
 */
public interface DownloadCallback {
    void onStart();

    /**
     * progress is percent done: 50 means half the file.
     */
    void onProgress(int progress);

    void onDownloaded(File file);

    /** A failed download; by default it is only left unfinished. */
    default void onError(String message) {
    }
}
