/*
 * Exposes the send-photo screen's views and child bindings as public fields and inflates
 * fragment_send_photo through the default data binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of the send-photo screen (fragment_send_photo): the picture, the retry/OK row and the
 * stub of the processing overlay. PhotoCaptureBindingImpl fills it.
 */
public abstract class SendPhotoBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final ImageView imgPhotoTaken;
    /**
     * A child binding for the included button row rather than a view; its views are reached
     * through that binding.
     */
    public final ActionRowBinding buttonsLayout;
    /**
     * Wraps the overlay's ViewStub; the overlay view and its binding exist only after the stub
     * inflates, and getBinding returns null before that.
     */
    public final ViewStubProxy progressStub;

    protected SendPhotoBinding(Object bindingComponent, View root, int localFieldCount, MaterialToolbar toolbar,
                               ImageView imgPhotoTaken, ActionRowBinding buttonsLayout, ViewStubProxy progressStub) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.imgPhotoTaken = imgPhotoTaken;
        this.buttonsLayout = buttonsLayout;
        this.progressStub = progressStub;
    }

    public static SendPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding registered for this layout; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_photo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
