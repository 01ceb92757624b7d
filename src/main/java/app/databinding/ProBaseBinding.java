/*
 * Abstract data binding for the pro upgrade layout that exposes its checkout button as a final
 * field; the concrete ProBindingImpl supplies the views taken from the mapped layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProBaseBinding extends ViewDataBinding {

    public final MaterialButton checkoutButton;

    protected ProBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        ImageView backgroundView,
        MaterialButton checkoutButton,
        ImageView proView, ImageView imageView,
        MaterialTextView noWatermarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutButton = checkoutButton;
    }

}
