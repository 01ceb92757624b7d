/*
 * Abstract data binding that only stores the frame and the fragment container view passed in by
 * its subclass. It has no inflate factory of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Data binding of activity_video: a frame holding the video flow's navigation host.
 */
public abstract class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final FragmentContainerView videoNavHost;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer,
                                    FragmentContainerView videoNavHost) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.videoNavHost = videoNavHost;
    }
}
