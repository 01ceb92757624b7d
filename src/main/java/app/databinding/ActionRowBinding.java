package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding of layout_buttons_post_capture: a title that can be clicked and an action button.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final MaterialButton actionButton;

    protected String mButtonText;
    protected String mTitleText;
    protected View.OnClickListener mButtonClickListener;
    protected View.OnClickListener mTitleClickListener;

    protected ActionRowBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                               MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setButtonText(String buttonText);

    public abstract void setTitleText(String titleText);

    public abstract void setButtonClickListener(View.OnClickListener listener);

    public abstract void setTitleClickListener(View.OnClickListener listener);
}
