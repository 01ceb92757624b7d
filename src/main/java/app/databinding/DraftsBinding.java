/*
 * Builds a view binding for the drafts layout, whose root is a swipe-refresh container holding an
 * included empty-list layout, a recycler list and a shimmer placeholder. inflate creates the
 * layout unattached, adds it to the parent if asked, and then passes the root to bind. bind looks
 * up each required child by id and throws if any of them is absent.
 */
package app.databinding;

import ai.dalnefen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class DraftsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Held as a NoResultsBinding rather than a plain view, so the included layout's message and
   * empty flag are reached through that binding.
   */
  @NonNull
  public final NoResultsBinding layoutEmptyList;

  @NonNull
  public final RecyclerView draftsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private DraftsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NoResultsBinding layoutEmptyList, @NonNull RecyclerView draftsList,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.layoutEmptyList = layoutEmptyList;
    this.draftsList = draftsList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching always happens below rather than in inflate, because inflate with attach true
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was missing; the lookups run in order and the first absent view stops the rest.
    missingId: {
      View layoutEmptyList;
      id = R.id.layoutEmptyList;
      layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      NoResultsBinding binding_layoutEmptyList = NoResultsBinding.bind(layoutEmptyList);

      RecyclerView draftsList;
      id = R.id.rv_drafts;
      draftsList = ViewBindings.findChildViewById(rootView, id);
      if (draftsList == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerLayout;
      id = R.id.shimmerLayout;
      shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires a SwipeRefreshLayout root; any other root type throws ClassCastException
      // here.
      return new DraftsBinding((SwipeRefreshLayout) rootView, binding_layoutEmptyList, draftsList,
          shimmerLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing list is
    // reported by the name rv_drafts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
