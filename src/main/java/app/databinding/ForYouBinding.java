/*
 * Declares the data-binding holder for the layout named fragment_for_you, with references to an
 * included empty-list binding, a linear container, a recycler list, a shimmer placeholder and a
 * swipe-refresh container. Concrete subclasses pass the resolved views into the protected
 * constructor. The inflate overloads create the layout through the data-binding runtime, using the
 * default component or one the caller supplies.
 */
package app.databinding;

import ai.dalnefen.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ForYouBinding extends ViewDataBinding {
  /**
   * Typed as NoResultsBinding, so the empty-state message and flag are set through that binding
   * rather than by finding its views.
   */
  @NonNull
  public final NoResultsBinding layoutEmptyList;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final RecyclerView listForYou;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoResultsBinding layoutEmptyList, LinearLayout layoutLinear, RecyclerView listForYou,
      ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyList = layoutEmptyList;
    this.layoutLinear = layoutLinear;
    this.listForYou = listForYou;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and routes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_for_you and creates its binding; attachToRoot decides whether
    // root also receives the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_for_you, root, attachToRoot, component);
  }
}
