/*
 * Declares the fields of the send layout's binding: the toolbar, the captured image, the send
 * button and a slot for the view model. Subclasses supply the views through the constructor and
 * decide what setting the view model does. inflate leaves view creation to the library's
 * inflateInternal with the default component.
 */
package ai.dalnefen.android.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.application.send.SendViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The older send screen (fragment_send): the toolbar, the captured picture and the send button.
 * SendFragmentBindingImpl fills it.
 */
public abstract class SendFragmentBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final ImageView imageCaptured;
    public final MaterialButton buttonSend;
    /**
     * Written by subclasses in setViewModel; null until then.
     */
    protected SendViewModel viewModel;

    protected SendFragmentBinding(Object bindingComponent, View root, int localFieldCount, MaterialToolbar toolbar,
                                  ImageView imageCaptured, MaterialButton buttonSend) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.imageCaptured = imageCaptured;
        this.buttonSend = buttonSend;
    }

    /**
     * Each concrete binding decides whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(SendViewModel viewModel);

    public SendViewModel getViewModel() {
        return viewModel;
    }

    /**
     * attachToRoot is passed through to the library unchanged.
     */
    public static SendFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
