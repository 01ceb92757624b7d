/*
 * Declares the container, more button and username text of layout_report_username, and binds an
 * existing view to that layout through the data binding library. Both bind overloads end in
 * ViewDataBinding.bind, and the one-argument form supplies the default binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ReportUsernameBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageButton moreButton;
    public final MaterialTextView usernameText;

    /**
     * Fields are assigned in parameter order, so subclasses must pass container, button and text
     * in exactly that order.
     */
    protected ReportUsernameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container, ImageButton moreButton, MaterialTextView usernameText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.moreButton = moreButton;
        this.usernameText = usernameText;
    }
    public static ReportUsernameBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportUsernameBinding bind(View view, Object component) {
        return (ReportUsernameBinding)ViewDataBinding.bind(component, view, R.layout.layout_report_username);
    }
}
