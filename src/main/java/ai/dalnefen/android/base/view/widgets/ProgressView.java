/*
 * Full-size overlay that inflates the progress layout into itself. Because it is clickable and
 * focusable, it takes touches meant for views beneath it while visible. show makes it visible, and
 * hide makes it gone and also removes its inflated children.
 */
package ai.dalnefen.android.base.view.widgets;

import ai.dalnefen.android.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.ProgressBinding;

import app.ui.ViewBindingAdapters;

public final class ProgressView extends FrameLayout {
    {
        setId(R.id.progressParent);
        setBackgroundColor(ViewBindingAdapters.getViewColor(this, R.color.loading_bg_color));
        setClickable(true);
        setFocusable(true);
    }

    public ProgressView(Context context) {
        super(context);

        ProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        removeAllViews();
    }
}
