package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract base for the photo gallery. It holds the included toolbar and report bindings alongside
 * the views.
 */
abstract public class PhotoGalleryFragmentBinding extends ViewDataBinding {
    
    // Views
    public final ConstraintLayout root;
    public final p_2 noResultsBinding;
    public final RecyclerView photoRecycler;
    public final ShapeableImageView headerImage;
    public final ToolbarBinding appBarBinding;
    public final ReportUsernameBinding reportUsernameBinding;
    
    /**
     * This Constructor creates the binding
     */
    protected PhotoGalleryFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2, p_2 noResultsBinding, RecyclerView photoRecycler, ShapeableImageView headerImage, ToolbarBinding appBarBinding, ReportUsernameBinding reportUsernameBinding) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.root = root2;
        this.noResultsBinding = noResultsBinding;
        this.photoRecycler = photoRecycler;
        this.headerImage = headerImage;
        this.appBarBinding = appBarBinding;
        this.reportUsernameBinding = reportUsernameBinding;
        
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    public static PhotoGalleryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from g_2.g().
        return inflate(inflater, root, attachToRoot, g_2.g());
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    @Deprecated
    public static PhotoGalleryFragmentBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object bindingComponent) {
        // The cast holds only if fragment_photo_gallery produces this binding type.
        return (PhotoGalleryFragmentBinding) x(inflater, R.layout.fragment_photo_gallery
                , root, attachToRoot
                , bindingComponent);
    }
}
