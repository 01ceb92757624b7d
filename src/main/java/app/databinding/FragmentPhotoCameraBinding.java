/*
 * Declares the view fields of the camera screen layout: the preview, the capture and switch
 * buttons, their container, a stub for post-capture buttons, and the toolbar. It inflates that
 * layout through the data-binding runtime. Subclasses such as FragmentPhotoCameraBindingImpl fill
 * these fields from the mapped view array. The constructor only stores the references it receives.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentPhotoCameraBinding extends ViewDataBinding {

    public final ImageButton btnCapture;

    public final ImageButton btnSwitchCamera;

    public final FrameLayout buttonsLayout;

    public final PreviewView cameraPreview;

    public final ConstraintLayout rootLayout;

    /**
     * Wraps a ViewStub, so the post-capture button views exist only after the stub is inflated.
     */
    public final ViewStubProxy stubPostCapturedButtons;

    public final MaterialToolbar toolbar;

    protected FragmentPhotoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ImageButton btnCapture, ImageButton btnSwitchCamera,
            FrameLayout buttonsLayout, PreviewView cameraPreview, ConstraintLayout rootLayout,
            ViewStubProxy stubPostCapturedButtons, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCapture = btnCapture;
        this.btnSwitchCamera = btnSwitchCamera;
        this.buttonsLayout = buttonsLayout;
        this.cameraPreview = cameraPreview;
        this.rootLayout = rootLayout;
        this.stubPostCapturedButtons = stubPostCapturedButtons;
        this.toolbar = toolbar;
    }

    public static FragmentPhotoCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout with the usual root and attachToRoot meaning, and
        // returns the binding that the runtime maps to this layout, cast to this type.
        return (FragmentPhotoCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_camera, root, attachToRoot, component);
    }

}
