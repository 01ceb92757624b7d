package ai.dalnefen.android.utils;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ViewBindingAdapters;

/**
 * View helpers of the older version's screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Dims the view and blocks its input while something loads.
     */
    public static void setLoading(View view, boolean loading) {
        ViewBindingAdapters.setLoading(view, loading);
    }

    /**
     * Sizes the view to the video's aspect ratio inside its parent, less marginDp on each side, so
     * the whole picture shows without stretching.
     */
    public static void adjustVideoSize(View view, int marginDp, MediaPlayer player) {
        // A zero video size, while it is not yet known, would divide by zero below. A parent that
        // is not a View cannot be measured.
        if (!(view.getParent() instanceof View) || player.getVideoWidth() == 0 || player.getVideoHeight() == 0) {
            return;
        }
        View parent = (View) view.getParent();
        // For example, marginDp 16 at density 2.5 gives 40 px on each side.
        int margin = Math.round(marginDp * view.getResources().getDisplayMetrics().density);
        int maxWidth = parent.getWidth() - 2 * margin;
        int maxHeight = parent.getHeight() - 2 * margin;
        // A parent not yet laid out, or margins wider than the parent, leaves the view's size
        // unchanged.
        if (maxWidth <= 0 || maxHeight <= 0) {
            return;
        }
        // For example, a 960×960 space with a 1920×1080 video gives scale min(0.5, 0.889) = 0.5,
        // so the view becomes 960×540.
        float scale = Math.min((float) maxWidth / player.getVideoWidth(), (float) maxHeight / player.getVideoHeight());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(player.getVideoWidth() * scale);
        params.height = Math.round(player.getVideoHeight() * scale);
        view.setLayoutParams(params);
    }
}
