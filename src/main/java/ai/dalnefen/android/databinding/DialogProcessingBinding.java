/*
 * Declares the typed handle for the processing dialog's layout: a progress bar and a text view,
 * found by id when the layout is inflated. inflate asks the data binding library for the binding
 * of fragment_dialog_processing, which yields the concrete subclass holding the views.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The older send screen's progress dialog (fragment_dialog_processing). DialogProcessingBindingImpl
 * fills it.
 */
public abstract class DialogProcessingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView textProcessing;

    protected DialogProcessingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar,
                                      TextView textProcessing) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.textProcessing = textProcessing;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
     * root view.
     */
    public static DialogProcessingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_processing, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
