package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * View helpers that bindings and screens call by name.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static int getViewColor(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    public static void setIndeterminate(ProgressBar progressBar, boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    /**
     * Shows the view when visible is true, else removes it from the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }
}
