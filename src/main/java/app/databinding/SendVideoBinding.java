/*
 * Exposes the send-video screen's views as public fields: the app bar and toolbar, the VideoPlayer
 * widget, the included button row's binding and a proxy for the progress stub. inflate builds
 * fragment_send_video with the default data binding component.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Data binding of fragment_send_video: the clip's player, the send/retry row and the progress stub.
 */
public abstract class SendVideoBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /**
     * Child binding of the included row, not a view.
     */
    public final ActionRowBinding buttonsLayout;
    /**
     * Until the stub inflates, its getBinding is null, so code that uses the progress view must
     * inflate the stub first or check isInflated.
     */
    public final ViewStubProxy progressStub;
    public final MaterialToolbar toolbar;
    public final VideoPlayer videoPlayer;

    protected SendVideoBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
                               ActionRowBinding buttonsLayout, ViewStubProxy progressStub, MaterialToolbar toolbar,
                               VideoPlayer videoPlayer) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonsLayout = buttonsLayout;
        this.progressStub = progressStub;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
    }

    public static SendVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit cast fails at run time if the binding registered for this layout is not a
        // SendVideoBinding.
        return (SendVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_video, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
