package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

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

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Shows the error text, else the error string resource, else clears the error.
     */
    public static void setErrorRes(TextInputLayout layout, String error, Integer errorRes) {
        // A text error wins over the resource. When both are null, the error is cleared.
        layout.setError(error != null ? error : errorRes != null ? layout.getContext().getString(errorRes) : null);
    }

    /**
     * Dims the view and blocks its input while something loads.
     */
    public static void setLoading(View view, boolean loading) {
        // Half alpha while loading. setEnabled affects only this view, not its children.
        view.setAlpha(loading ? 0.5f : 1f);
        view.setEnabled(!loading);
    }

    /**
     * Rounds the image's corners (8 dp) or squares them.
     */
    public static void setRoundedCorners(com.google.android.material.imageview.ShapeableImageView view, boolean rounded) {
        // Converts 8 dp to pixels; for example, at density 3.0 the radius is 24 px.
        float radius = rounded ? 8 * view.getResources().getDisplayMetrics().density : 0f;
        view.setShapeAppearanceModel(view.getShapeAppearanceModel().withCornerSize(radius));
    }

    /**
     * Runs the action when the view is tapped (the id, bit 1 of the mask, is left at its default).
     */
    public static void setOnClickAction(View view, int id, kotlin.jvm.functions.Function0<kotlin.Unit> action,
            int mask, Object marker) {
        // The id, mask and marker are not read.
        view.setOnClickListener(v -> action.invoke());
    }

    /**
     * Runs the action when the toolbar's menu item at the index is chosen; the other items still
     * reach the activity (and so the fragments' onOptionsItemSelected), as the action bar sends them.
     */
    public static void setMenuAction(androidx.appcompat.widget.Toolbar toolbar, int index,
            kotlin.jvm.functions.Function0<kotlin.Unit> action, int mask, Object marker) {
        toolbar.setOnMenuItemClickListener(item -> {
            // The size check means an out-of-range index matches no item instead of throwing.
            boolean chosen = toolbar.getMenu().size() > index && toolbar.getMenu().getItem(index) == item;
            if (chosen) action.invoke();
            android.content.Context context = toolbar.getContext();
            // Unwraps ContextWrappers, such as a themed context, until the activity is reached, if
            // there is one.
            while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            // Other items go to the activity as options-panel selections. With no activity in the
            // chain, the click is reported as unhandled.
            return chosen || (context instanceof android.app.Activity
                    && ((android.app.Activity) context).onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item));
        });
    }

    /**
     * Sets the text's compound drawables (resources, 0 for none) at its start, top, end and bottom.
     */
    public static void setDrawables(android.widget.TextView view, int start, int top, int end, int bottom,
            int mask, Object marker) {
        // 0 for a side clears its drawable. Start and end swap in right-to-left layouts.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    public static void setWebViewUrl(android.webkit.WebView view, String url) {
        // A null url leaves the current page loaded.
        if (url != null) view.loadUrl(url);
    }

    public static void loadContent(android.webkit.WebView view, String url) {
        setWebViewUrl(view, url);
    }

    /**
     * Shows a text (plain or HTML) in the web view.
     */
    public static void loadWebContent(android.webkit.WebView view, String content) {
        // With a null base url, relative links resolve against about:blank. Null content leaves
        // the view as it is.
        if (content != null) view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
