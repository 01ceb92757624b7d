/*
 * Abstract data-binding base that holds public references to a Lottie animation view, a close
 * image button and two text views. The constructor sets them once, after the data-binding base
 * class is initialised with the binding component, root and local field count. It declares no
 * variables or inflate helpers; subclasses supply the binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    protected LottieBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animation, ImageButton closeButton, MaterialTextView primaryText,
            MaterialTextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.closeButton = closeButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
