/*
 * Declares the photo feed screen's views: a swipe-to-refresh wrapper, a shimmer placeholder, the
 * photo RecyclerView, a content container and an included no-results layout. The layout is
 * inflated through the data-binding runtime. The constructor only stores the references a concrete
 * subclass passes in.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentPhotoFeedBinding extends ViewDataBinding {

    /**
     * Held as a sub-binding for the included no-results layout, not as a raw view.
     */
    public final NoResultsBinding includedLayout;

    public final LinearLayout contentLayout;

    public final RecyclerView photoList;

    public final ShimmerFrameLayout shimmerLayout;

    public final SwipeRefreshLayout swipeRefresh;

    protected FragmentPhotoFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoResultsBinding includedLayout, LinearLayout contentLayout, RecyclerView photoList,
            ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.photoList = photoList;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentPhotoFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The runtime inflates R.layout.fragment_photo_feed and returns its mapped binding, which
        // is cast to this type.
        return (FragmentPhotoFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_feed, root, attachToRoot, component);
    }

}
