/*
 * Abstract data-binding class for layout_buttons_post_capture. It holds the two views found by id
 * and the four bound values as protected fields. inflate goes through DataBindingUtil's default
 * component, which creates the registered implementation.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The row of buttons under a captured picture (layout_buttons_post_capture): a title that can be
 * tapped (retry) and an action button (OK). ActionRowBindingImpl fills it.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final MaterialButton actionButton;
    /**
     * These are protected so the implementation's executeBindings can read them. Each setter
     * stores its value and schedules a rebind.
     */
    protected String buttonText;
    protected String titleTextValue;
    protected View.OnClickListener buttonClickListener;
    protected View.OnClickListener titleClickListener;

    protected ActionRowBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                               MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setButtonText(String buttonText);

    /**
     * The value is stored in titleTextValue, because the name titleText is already taken by the
     * view field.
     */
    public abstract void setTitleText(String titleText);

    public abstract void setButtonClickListener(View.OnClickListener buttonClickListener);

    public abstract void setTitleClickListener(View.OnClickListener titleClickListener);

    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_buttons_post_capture, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
