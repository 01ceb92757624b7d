/*
 * Holds the photo result screen's views as public fields and inflates the layout through the
 * default data binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the photo result screen (fragment_photo_result): the toolbar and the list of
 * options. OptionsBinding fills it.
 */
public abstract class PhotoResultBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout, not the toolbar view itself.
     */
    public final ToolbarBinding layoutAppBar;
    public final RecyclerView photoList;
    public final LinearLayout contentLayout;

    protected PhotoResultBinding(Object bindingComponent, View root, int localFieldCount,
                                 ToolbarBinding layoutAppBar, RecyclerView photoList, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.layoutAppBar = layoutAppBar;
        this.photoList = photoList;
        this.contentLayout = contentLayout;
    }

    /**
     * inflateInternal returns the binding class registered for fragment_photo_result; with
     * attachToRoot false, root only supplies layout parameters and the view is not added to it.
     */
    public static PhotoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_result, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
