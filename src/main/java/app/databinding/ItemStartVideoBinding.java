/*
 * Binding for a start-screen item holding a single VideoView, inflated through the data-binding
 * runtime; the constructor only stores the view.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStartVideoBinding extends ViewDataBinding {

    public final VideoView videoView;

    protected ItemStartVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    public static ItemStartVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStartVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates R.layout.item_start_video and casts the mapped binding to this type.
        return (ItemStartVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_start_video, root, attachToRoot, component);
    }

}
