/*
 * Abstract data binding for the video camera screen, exposing the camera preview, record and
 * switch-camera buttons, timer text, toolbar and button container as final fields. The
 * post-capture buttons sit behind a ViewStubProxy, so their views exist only after the stub is
 * inflated. A VideoCameraFragment can be stored through setFragment, and instances come from
 * inflate with the fragment_video_camera layout.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class VideoCameraBinding extends ViewDataBinding {

    /**
     * Wraps a ViewStub; check isInflated or getBinding before touching views inside it, because
     * they are absent until inflation.
     */
    public final androidx.databinding.ViewStubProxy postCapturedButtons;

    public final ImageButton recordButton;

    public final ImageButton switchCameraButton;

    public final FrameLayout buttonsLayout;

    public final PreviewView cameraPreview;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView timerText;

    public final MaterialToolbar toolbar;

    /**
     * Set only through setFragment; it stays null until that call.
     */
    protected ai.dalnefen.android.ui.video.camera.VideoCameraFragment mFragment;

    protected VideoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        AppBarLayout container, ImageButton recordButton,
        ImageButton switchCameraButton,
        FrameLayout buttonsLayout,
        PreviewView cameraPreview,
        ConstraintLayout rootLayout,
        androidx.databinding.ViewStubProxy postCapturedButtons,
        MaterialTextView timerText,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postCapturedButtons = postCapturedButtons;
        this.recordButton = recordButton;
        this.switchCameraButton = switchCameraButton;
        this.buttonsLayout = buttonsLayout;
        this.cameraPreview = cameraPreview;
        this.rootLayout = rootLayout;
        this.timerText = timerText;
        this.toolbar = toolbar;
    }

    /**
     * Only stores the reference; unlike a variable setter it sets no dirty bit and requests no
     * rebind.
     */
    public void setFragment(ai.dalnefen.android.ui.video.camera.VideoCameraFragment fragment) {
        mFragment = fragment;
    }

    public static VideoCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout through the given binding component.
     */
    @Deprecated
    public static VideoCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (VideoCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_camera, root, attachToRoot, component);
    }

}
