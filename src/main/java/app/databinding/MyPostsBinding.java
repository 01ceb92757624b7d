/*
 * Plain view binding for the my-posts screen, with no binding expressions and no dirty tracking.
 * inflate creates fragment_my_posts without attaching it, optionally adds it to parent, then
 * passes the root to bind. bind looks up the empty-state include, the RecyclerView and the shimmer
 * layout in that order. It builds the binding only when all three are found, and otherwise throws
 * a NullPointerException naming the first missing ID.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class MyPostsBinding implements androidx.viewbinding.ViewBinding {

    private final SwipeRefreshLayout root;

    public final NoResultsBinding emptyList;
    public final RecyclerView rvPosts;
    public final ShimmerFrameLayout shimmerLayout;

    private MyPostsBinding(SwipeRefreshLayout root, NoResultsBinding emptyList, RecyclerView postsList, ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.emptyList = emptyList;
        this.rvPosts = postsList;
        this.shimmerLayout = shimmerLayout;
    }
    @Override
    public SwipeRefreshLayout getRoot() {
        return this.root;
    }
    public static MyPostsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static MyPostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards means bind receives the inflated
        // root itself; with attachToRoot true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_my_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static MyPostsBinding bind(View view) {
        int id;
        NoResultsBinding emptyList;
        // id is reassigned before each lookup, so a failed lookup leaves that view's ID for the
        // message; if rv_posts is absent, for example, id still holds R.id.rv_posts when the
        // exception is built.
        id = R.id.layoutEmptyList;
        View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            // The included layout gets its own binding object, which is exposed as emptyList.
            emptyList = NoResultsBinding.bind(emptyView);
            id = R.id.rv_posts;
            RecyclerView postsList = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (postsList != null) {
                id = R.id.shimmerLayout;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(view, id);
                if (shimmerLayout != null) {
                    // The cast requires the view passed to bind to be a SwipeRefreshLayout.
                    MyPostsBinding this_ = new MyPostsBinding((SwipeRefreshLayout) view, emptyList, postsList, shimmerLayout);
                    return this_;
                }
            }
        }
        String message = "Missing required view with ID: ";
        NullPointerException nullPointer=new NullPointerException(message.concat(view.getResources()
            .getResourceName(id)));
        throw nullPointer;
    }
}
