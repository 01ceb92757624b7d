/*
 * Binding for a camera-style gallery item made of a single ImageButton. It is inflated from
 * R.layout.item_gallery_button_camera through the data-binding runtime, and the constructor only
 * stores the button.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGalleryButtonCameraBinding extends ViewDataBinding {

    public final ImageButton button;

    protected ItemGalleryButtonCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public static ItemGalleryButtonCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGalleryButtonCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the camera button layout and casts the mapped binding to this type.
        return (ItemGalleryButtonCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_button_camera, root, attachToRoot, component);
    }

}
