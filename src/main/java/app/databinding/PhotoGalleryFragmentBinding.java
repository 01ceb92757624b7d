/*
 * Abstract base for the photo gallery fragment binding. It holds the layout's views, a
 * ViewStubProxy for the lazily inflated no-results view, and two nested bindings for the toolbar
 * and the report form. It also inflates fragment_photo_gallery.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

abstract public class PhotoGalleryFragmentBinding extends ViewDataBinding {
    
    // Views
    public final ConstraintLayout rootLayout;
    /**
     * The stub's view and binding exist only after the stub inflates; check isInflated on the
     * proxy before using them.
     */
    public final ViewStubProxy noResultsBinding;
    public final RecyclerView photoRecycler;
    public final ShapeableImageView imageExampleBefore;
    public final ToolbarBinding layoutAppBar;
    public final ReportUsernameBinding reportBinding;
    /**
     * Typed as a plain View, so any view class in the layout fits this slot.
     */
    public final View loadingView;
    
    /**
     * This Constructor creates the binding
     */
    protected PhotoGalleryFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2, ViewStubProxy noResultsBinding, RecyclerView photoRecycler, ShapeableImageView headerImage, ToolbarBinding appBarBinding, ReportUsernameBinding reportUsernameBinding, View loadingView) {
        // Parameter names differ from the fields they fill: root2 becomes rootLayout, headerImage
        // becomes imageExampleBefore, appBarBinding becomes layoutAppBar and reportUsernameBinding
        // becomes reportBinding.
        super(bindingComponent, root, localFieldCount);
        // views
        this.rootLayout = root2;
        this.noResultsBinding = noResultsBinding;
        this.photoRecycler = photoRecycler;
        this.imageExampleBefore = headerImage;
        this.layoutAppBar = appBarBinding;
        this.reportBinding = reportUsernameBinding;
        this.loadingView = loadingView;
        
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    public static PhotoGalleryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This Method inflates the layout and returns the binding
     */
    @Deprecated
    public static PhotoGalleryFragmentBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object bindingComponent) {
        // The cast holds only while fragment_photo_gallery produces a PhotoGalleryFragmentBinding
        // subtype.
        return (PhotoGalleryFragmentBinding) inflateInternal(inflater, R.layout.fragment_photo_gallery
                , root, attachToRoot
                , bindingComponent);
    }
}
