package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.hints.HintData;

/**
 * One hint of the grid (item_hint): its image, its ok or wrong icon and its text, from the
 * variable hintItem. ItemHintBindingImpl fills it.
 */
public abstract class ItemHintBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    protected HintData hintItem;

    protected ItemHintBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
    }

    /**
     * Sets the hint shown by the views and schedules a rebind. A null hint leaves the views as
     * last bound.
     */
    public abstract void setHintItem(HintData hintItem);

    /**
     * Inflated with no parent, so the root's XML layout params are dropped.
     */
    public static ItemHintBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hint, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
