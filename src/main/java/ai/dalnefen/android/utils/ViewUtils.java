package ai.dalnefen.android.utils;

import android.view.View;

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
}
