/*
 * Abstract data-binding base for a screen with two VideoPlayer views inside a LinearLayout
 * container. It also has an included toolbar, whose own ToolbarBinding is exposed as
 * includedLayout. The constructor initialises the base binding and keeps the public view
 * references. The inflate methods create the concrete binding from the layout resource, optionally
 * attached to a parent.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoResultBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final VideoPlayer firstVideo;

    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final VideoPlayer secondVideo;

    protected VideoResultBinding(Object bindingComponent, View root, int localFieldCount,
            ToolbarBinding includedLayout, ConstraintLayout constraints, LinearLayout container,
            VideoPlayer firstVideo, VideoPlayer secondVideo) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        this.container = container;
        this.firstVideo = firstVideo;
        this.secondVideo = secondVideo;
    }

    @NonNull
    public static VideoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object injectedComponent) {
        // The deprecated overload lets a caller pass a specific binding component; the other
        // overload uses the default one from DataBindingUtil.
        return (VideoResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_result, root, attachToRoot, injectedComponent);
    }
}
