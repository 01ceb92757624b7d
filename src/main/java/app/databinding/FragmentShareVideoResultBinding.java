/*
 * Declares the video share-result screen: app-bar and share/save-button sub-bindings, a content
 * container, a save-status text and a VideoPlayer widget. The layout is inflated through the
 * data-binding runtime. The constructor stores the references a concrete subclass passes in.
 */
package app.databinding;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.widgets.VideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentShareVideoResultBinding extends ViewDataBinding {

    public final ToolbarBinding appBar;

    /**
     * A nested data binding rather than a plain view, so it carries its own binding state.
     */
    public final ShareSaveButtonsBinding shareButtons;

    public final LinearLayout contentLayout;

    public final MaterialTextView saveStatusText;

    public final VideoPlayer videoPlayer;

    protected FragmentShareVideoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding appBar, ShareSaveButtonsBinding shareButtons, LinearLayout contentLayout,
            MaterialTextView saveStatusText, MaterialTextView textTitle, VideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.shareButtons = shareButtons;
        this.contentLayout = contentLayout;
        this.saveStatusText = saveStatusText;
        this.videoPlayer = videoPlayer;
    }

    public static FragmentShareVideoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShareVideoResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates R.layout.fragment_share_video_result and casts the binding that the runtime
        // maps to it.
        return (FragmentShareVideoResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_video_result, root, attachToRoot, component);
    }

}
