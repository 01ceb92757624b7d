/*
 * Exposes one option's image view and inflates item_photo_result through the default data binding
 * component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of one option in the photo result list (item_photo_result). PhotoItemBindingImpl fills
 * it.
 */
public abstract class PhotoResultItemBinding extends ViewDataBinding {
    /**
     * Root view of the item layout, mapped from slot 0 by the implementation.
     */
    public final ShapeableImageView image;

    protected PhotoResultItemBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
     * returned root itself.
     */
    public static PhotoResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_result, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
