/*
 * Abstract data-binding base that exposes one MaterialTextView, set once in the constructor after
 * the base binding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final MaterialTextView textView;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
