/*
 * Declares the rate popup's two buttons as public fields, set once by the implementation's
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of fragment_rate_app: the rate popup's "later" and "rate" buttons. */
public abstract class RateAppBinding extends ViewDataBinding {

    public final MaterialButton laterButton;

    public final MaterialButton rateButton;

    /**
     * _localFieldCount is the number of observed fields the base tracks; the implementation passes
     * 0.
     */
    protected RateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialButton laterButton, MaterialButton rateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.laterButton = laterButton;
        this.rateButton = rateButton;
    }
}
