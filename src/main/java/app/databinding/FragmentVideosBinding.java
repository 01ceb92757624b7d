/*
 * Declares the data binding for a videos list screen, holding its no-results include, root layout,
 * list, shimmer placeholder and refresh layout. Both inflate overloads create the binding through
 * ViewDataBinding.inflateInternal for the fragment_videos layout.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentVideosBinding extends ViewDataBinding {
  @NonNull
  public final NoResultsBinding noResultsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserCardBinding userCard1, UserCardBinding userCard2, UserCardBinding userCard3,
      UserCardBinding userCard4, NoResultsBinding noResultsLayout, ConstraintLayout rootLayout,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultsLayout = noResultsLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the layout's own root becomes the
    // binding root and the caller must place getRoot in its container.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }
}
