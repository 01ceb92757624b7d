/*
 * Abstract data binding for a simple dialog with a title, a message and primary and secondary
 * buttons, all fixed at construction and exposed as final fields. Instances come from inflate,
 * which inflates fragment_dialog_simple through ViewDataBinding.inflateInternal; the
 * three-argument form supplies DataBindingUtil's default component so callers need not pass one.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DialogSimpleBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final MaterialTextView titleText;

    public final MaterialTextView messageText;

    protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        Button primaryButton, Button secondaryButton,
        MaterialTextView titleText, MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static DialogSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout through the given binding component.
     */
    @Deprecated
    public static DialogSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns whichever binding the data binding library maps to
        // fragment_dialog_simple; this cast requires that binding to be a DialogSimpleBinding.
        return (DialogSimpleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_simple, root, attachToRoot, component);
    }

}
