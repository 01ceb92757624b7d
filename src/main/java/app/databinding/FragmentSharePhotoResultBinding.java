/*
 * Declares the photo share-result screen: the chosen image, a save-status text, a content
 * container, and sub-bindings for the app bar and the share/save buttons. The layout is inflated
 * through the data-binding runtime. FragmentSharePhotoResultBindingImpl supplies the views from
 * its mapped slots.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSharePhotoResultBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final ShapeableImageView imageChosen;

    /**
     * Sub-binding for the app-bar view. It is null when that view is absent, because the Impl
     * constructor binds it only when the view is found.
     */
    public final ToolbarBinding layoutAppBar;

    public final MaterialTextView saveStatusText;

    /**
     * Child data binding; the Impl forwards lifecycle, invalidation and pending-work checks to it.
     */
    public final ShareSaveButtonsBinding shareButtons;

    protected FragmentSharePhotoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView imageChosen, ToolbarBinding layoutAppBar,
            ShareSaveButtonsBinding shareButtons, LinearLayout contentLayout,
            MaterialTextView saveStatusText, MaterialTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageChosen = imageChosen;
        this.layoutAppBar = layoutAppBar;
        this.shareButtons = shareButtons;
        this.contentLayout = contentLayout;
        this.saveStatusText = saveStatusText;
    }

    public static FragmentSharePhotoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSharePhotoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates R.layout.fragment_share_photo_result and casts the mapped binding to this type.
        return (FragmentSharePhotoResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_photo_result, root, attachToRoot, component);
    }

}
