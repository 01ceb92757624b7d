/*
 * Binding for a gallery item made of a single ImageButton, inflated through the data-binding
 * runtime; the constructor only stores the button.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGalleryButtonBinding extends ViewDataBinding {

    public final ImageButton button;

    protected ItemGalleryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public static ItemGalleryButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGalleryButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates R.layout.item_gallery_button and casts the mapped binding to this type.
        return (ItemGalleryButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_button, root, attachToRoot, component);
    }

}
