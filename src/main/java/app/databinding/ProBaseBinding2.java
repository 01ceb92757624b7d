/*
 * Abstract data-binding base for a layout with images, four text views and a checkout button. Its
 * constructor initialises the data-binding base with the binding component, root and local field
 * count, and exposes the checkout button as its one public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProBaseBinding2 extends ViewDataBinding {

    public final MaterialButton checkoutButton;

    protected ProBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageView backgroundView,
            MaterialButton checkoutButton, ImageView proView,
            ImageView imageView, MaterialTextView materialTextView2,
            MaterialTextView noWatermarkTv, MaterialTextView sharingTv,
            MaterialTextView tagPossibility) {
        super(bindingComponent, root, localFieldCount);
        this.checkoutButton = checkoutButton;
    }
}
