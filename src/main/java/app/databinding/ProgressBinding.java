/*
 * Exposes the progress animation view and inflates layout_progress with the default data binding
 * component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for layout_progress, whose root is the progress animation.
 */
public abstract class ProgressBinding extends ViewDataBinding {

    public final LottieAnimationView progressView;

    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView progressView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
    }

    /**
     * The cast narrows what inflateInternal returns and throws ClassCastException if the binding
     * registered for layout_progress is not a ProgressBinding. With attachToRoot false, root only
     * supplies layout parameters.
     */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_progress, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
