/*
 * Abstract data binding for the video main screen, whose layout hosts a FragmentContainerView for
 * video navigation. Instances come from inflate, which inflates fragment_video_main through
 * ViewDataBinding.inflateInternal, with DataBindingUtil's default component in the three-argument
 * form.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class VideoMainBinding extends ViewDataBinding {

    protected VideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        FragmentContainerView videoNavHost) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VideoMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout through the given binding component.
     */
    @Deprecated
    public static VideoMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the binding the library maps to fragment_video_main to be a
        // VideoMainBinding.
        return (VideoMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_main, root, attachToRoot, component);
    }

}
