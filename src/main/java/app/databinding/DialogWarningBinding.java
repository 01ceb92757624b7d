/*
 * Abstract binding for a warning layout with one message text view and one button. Subclasses
 * implement the three setters, each storing its value in the matching protected field for the next
 * binding pass. That pass puts the message and the button text into the views and attaches the
 * click listener to the button. The inflate methods build the concrete binding from the layout
 * resource.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogWarningBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView messageView;

    protected View.OnClickListener buttonClickListener;

    protected String message;

    protected String buttonText;

    protected DialogWarningBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton button, MaterialTextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.messageView = messageView;
    }

    public abstract void setButtonClickListener(@Nullable View.OnClickListener buttonClickListener);

    public abstract void setMessage(@Nullable String message);

    public abstract void setButtonText(@Nullable String buttonText);

    @NonNull
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object injectedComponent) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return (DialogWarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_warning_message, root, attachToRoot, injectedComponent);
    }
}
