/*
 * Binding for a start-screen item holding a single ImageView, inflated through the data-binding
 * runtime; the constructor only stores the view.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStartImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected ItemStartImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public static ItemStartImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStartImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates R.layout.item_start_image and casts the binding that the runtime returns.
        return (ItemStartImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_start_image, root, attachToRoot, component);
    }

}
