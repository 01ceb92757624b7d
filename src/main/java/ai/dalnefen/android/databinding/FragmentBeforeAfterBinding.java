/*
 * Declares the typed handle for the before/after screen: back, save and share buttons, the row
 * holding both pictures, the two picture views, and one variable, the BeforeAfterViewModel.
 * setViewModel is abstract so that the concrete binding can schedule a rebind that reads the
 * model's bitmaps. inflate asks the data binding library for the binding of fragment_before_after.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import ai.dalnefen.android.ui.beforeafter.BeforeAfterViewModel;
import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.lifecycle.LiveData;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The before/after sheet (fragment_before_after): the two pictures side by side, back, save and
 * share. FragmentBeforeAfterBindingImpl fills it.
 */
public abstract class FragmentBeforeAfterBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout imagesLayout;
    public final ImageView imageBefore;
    public final ImageView imageAfter;
    public final MaterialButton saveButton;
    public final MaterialButton shareButton;
    /**
     * Written by setViewModel. A null model clears both pictures on the next rebind.
     */
    protected BeforeAfterViewModel viewModel;

    protected FragmentBeforeAfterBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, LinearLayout imagesLayout, ImageView imageBefore, ImageView imageAfter, MaterialButton saveButton, MaterialButton shareButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.imagesLayout = imagesLayout;
        this.imageBefore = imageBefore;
        this.imageAfter = imageAfter;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    /**
     * The binding sets no click listeners on the buttons; the caller attaches them through the
     * public fields.
     */
    public abstract void setViewModel(BeforeAfterViewModel viewModel);

    public BeforeAfterViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentBeforeAfterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_before_after, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
