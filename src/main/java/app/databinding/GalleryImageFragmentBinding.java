package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract base for one gallery image item; the only view it exposes is imageView.
 */
abstract public class GalleryImageFragmentBinding extends ViewDataBinding {
    
    // Views
    public final ShapeableImageView imageView;
    
    /**
     * This Constructor creates the binding
     */
    protected GalleryImageFragmentBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.imageView = imageView;
        
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    public static GalleryImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    @Deprecated
    public static GalleryImageFragmentBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object bindingComponent) {
        // The cast holds only if item_gallery_image produces this binding type.
        return (GalleryImageFragmentBinding) inflateInternal(inflater, R.layout.item_gallery_image
                , root, attachToRoot
                , bindingComponent);
    }
}
