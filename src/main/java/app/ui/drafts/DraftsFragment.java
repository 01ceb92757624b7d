/*
 * Shows the user's drafts as a list, with a shimmer while loading, an empty message when there is
 * nothing to show, and pull-to-refresh. The fragment sends a Refresh intent to a lazily created
 * view model and redraws from each DraftsState passed to render. Loading starts the shimmer; Data
 * fills a new adapter or falls back to the empty view; Error shows the empty view plus a message;
 * Idle only stops the spinners. The binding is created in onCreateView and every helper reads it,
 * so none of them may run before that. Tapping a finished draft opens a save or result screen.
 */
package app.ui.drafts;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.model.profile.DraftsViewData;
import ai.dalnefen.android.ui.profile.drafts.DraftsViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.DraftsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.drafts.ui.DraftsAdapter;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.Unit;

import app.save.video.SaveVideoFragmentArgs;

import app.ui.ActivityUtils;
import app.ui.FragmentUtils;

import videoresult.ResultFragmentArgs;

@AndroidEntryPoint
public final class DraftsFragment extends HiltFragmentBase<DraftsIntent, DraftsEffect, DraftsState, DraftsViewModel> {
    private final String title = "Drafts";
    private Job loadJob;
    /**
     * Assigned only in onCreateView; any read while it is still null throws an
     * uninitialized-property error.
     */
    private DraftsBinding binding;
    /**
     * Resolved on the first getValue. The store comes from this fragment through FragmentProvider
     * wrapped in ViewModelStoreProvider. The null factory producer means the fragment's default
     * factory is used, and HiltFragmentBase replaces that with the Hilt factory.
     */
    private final Lazy viewModel;

    public DraftsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DraftsViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * Starts the shimmer, swaps the empty view for the list, and then asks the view model for
     * fresh data. render receives the states that follow. It runs for the first load and for every
     * swipe.
     */
    private final void refreshDrafts() {
        showLoading();
        // Passing false clears an empty view left by an earlier empty or error state before the
        // new data arrives.
        setShimmerVisible(false);
        getViewModel().dispatch(DraftsIntent.Refresh.INSTANCE);
    }

    /**
     * Hides the list and stops the shimmer so it does not animate over the empty state; the
     * refresh spinner is stopped.
     */
    private final void showEmptyState() {
        DraftsBinding draftsBinding = this.binding;
        if (draftsBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs and the code below never sees a null binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding = null;
        }
        View recyclerView = draftsBinding.draftsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDrafts");
        recyclerView.setVisibility(View.GONE);
        hideLoading();
        DraftsBinding draftsBinding2 = this.binding;
        if (draftsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding2 = null;
        }
        draftsBinding2.getRoot().setRefreshing(false);
    }

    /**
     * Acts only while the shimmer is running, so the repeated calls from render, showList and
     * showEmptyState do no extra work.
     */
    private final void hideLoading() {
        DraftsBinding draftsBinding = this.binding;
        if (draftsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding = null;
        }
        if (draftsBinding.shimmerLayout.isShimmerStarted()) {
            draftsBinding.shimmerLayout.stopShimmer();
            draftsBinding.shimmerLayout.hideShimmer();
        }
    }

    /**
     * Target of the swipe listener set in onViewCreated; a swipe reruns the same refresh as the
     * first load.
     */
    private static final void onRefreshSwiped(DraftsFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshDrafts();
    }

    /**
     * Toggles the empty view and makes the list the inverse; does nothing when
     * the empty view already matches.
     */
    private final void setShimmerVisible(boolean show) {
        DraftsBinding draftsBinding = this.binding;
        if (draftsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding = null;
        }
        if (draftsBinding.layoutEmptyList.getEmpty() != show) {
            DraftsBinding draftsBinding2 = this.binding;
            if (draftsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                draftsBinding2 = null;
            }
            draftsBinding2.layoutEmptyList.setEmpty(show);
            DraftsBinding draftsBinding3 = this.binding;
            if (draftsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                draftsBinding3 = null;
            }
            View recyclerView = draftsBinding3.draftsList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDrafts");
            // The list is visible only when show is false, so it is hidden whenever the empty view
            // is set.
            recyclerView.setVisibility(!show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counterpart of showEmptyState: shows the list and stops both the shimmer and the refresh
     * spinner. It runs after a non-empty Data state has set the adapter.
     */
    private final void showList() {
        DraftsBinding draftsBinding = this.binding;
        if (draftsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding = null;
        }
        View recyclerView = draftsBinding.draftsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDrafts");
        recyclerView.setVisibility(View.VISIBLE);
        hideLoading();
        DraftsBinding draftsBinding2 = this.binding;
        if (draftsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding2 = null;
        }
        draftsBinding2.getRoot().setRefreshing(false);
    }

    /**
     * Starts the shimmer only when it is not already running, so a Loading state during
     * refreshDrafts does not restart the animation.
     */
    private final void showLoading() {
        DraftsBinding draftsBinding = this.binding;
        if (draftsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding = null;
        }
        if (!draftsBinding.shimmerLayout.isShimmerStarted()) {
            draftsBinding.shimmerLayout.showShimmer(true);
            draftsBinding.shimmerLayout.startShimmer();
        }
    }

    /**
     * Inflates with the given inflater, which HiltFragmentBase wraps in the Hilt context. It keeps
     * the binding for the helpers and returns the root SwipeRefreshLayout as the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        DraftsBinding draftsBinding = DraftsBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(draftsBinding, "it");
        this.binding = draftsBinding;
        SwipeRefreshLayout root = draftsBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater).also {\u2026nding = it\n        }.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = null;
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    /**
     * Wires the swipe listener, starts the first load and colours the empty-state message. It
     * relies on onCreateView having already set the binding.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DraftsBinding draftsBinding = this.binding;
        if (draftsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding = null;
        }
        DraftsFragment fragment = this;
        draftsBinding.getRoot().setOnRefreshListener(() -> onRefreshSwiped(fragment));
        // Runs on every view creation, so each new view begins by reloading.
        refreshDrafts();
        DraftsBinding draftsBinding2 = this.binding;
        if (draftsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            draftsBinding2 = null;
        }
        draftsBinding2.layoutEmptyList.textMessage.setTextColor(ActivityUtils.getCompatColor(getContext(), R.color.white));
    }

    @Override
    public DraftsViewModel getViewModel() {
        return (DraftsViewModel) this.viewModel.getValue();
    }

    /**
     * Loading only starts the shimmer and leaves the swipe spinner as it is; the other three
     * states stop both the shimmer and the spinner.
     */
    @Override
    public void render(DraftsState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (Intrinsics.areEqual(state, DraftsState.Idle.INSTANCE)) {
            hideLoading();
            DraftsBinding draftsBinding = this.binding;
            if (draftsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                draftsBinding = null;
            }
            draftsBinding.getRoot().setRefreshing(false);
        } else if (Intrinsics.areEqual(state, DraftsState.Loading.INSTANCE)) {
            showLoading();
        } else if (state instanceof DraftsState.Data) {
            hideLoading();
            DraftsBinding draftsBinding2 = this.binding;
            DraftsBinding draftsBinding3 = null;
            if (draftsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                draftsBinding2 = null;
            }
            draftsBinding2.getRoot().setRefreshing(false);
            List<DraftsViewData> items = ((DraftsState.Data) state).getData();
            // A null list and an empty list both become null here and lead to the empty view.
            // Example: an empty list gives it == null, which shows the empty message, while a list
            // of three drafts builds an adapter over those three.
            List<DraftsViewData> it = items == null || items.isEmpty() ? null : items;
            if (it != null) {
                DraftsBinding draftsBinding4 = this.binding;
                if (draftsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    draftsBinding3 = draftsBinding4;
                }

                // Opens a finished draft: a single video goes to the save screen, several to the result screen.
                final class DraftClickHandler extends Lambda implements Function1 {
                    public final void onDraftClick(DraftsViewData draft) {
                        Intrinsics.checkNotNullParameter(draft, "it");
                        // A tap on a draft that is still processing or not viewable is ignored.
                        if (!draft.isProcessing() && draft.isViewable()) {
                            Collection collection = draft.getOptions();
                            // The 0/1 expression is 0 only when options is non-null and non-empty,
                            // so a tap on a draft without options is also ignored.
                            if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
                                // A single option sends the draft to the save screen as
                                // SaveVideoFragmentArgs built from toSaveVideoResult(0).
                                if (draft.getOptions().size() == 1) {
                                    FragmentUtils.navigate(NavHostFragment.findNavController(DraftsFragment.this),
                                            R.id.saveDraftVideoFragment, new SaveVideoFragmentArgs(draft.toSaveVideoResult(0)).toBundle(),
                                            null, null, 12, null);
                                } else {
                                    // Two or more options send the whole draft to the result
                                    // screen.
                                    FragmentUtils.navigate(NavHostFragment.findNavController(DraftsFragment.this),
                                            R.id.fragmentVideoResult, new ResultFragmentArgs(draft).toBundle(), null,
                                            null, 12, null);
                                }
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onDraftClick((DraftsViewData) o);
                        return Unit.INSTANCE;
                    }

                    DraftClickHandler() {
                        super(1);
                    }
                }

                // Each Data state builds a new adapter, which replaces the previous one instead of
                // updating it.
                draftsBinding3.draftsList.setAdapter(new DraftsAdapter(it, new DraftClickHandler()));
                showList();
                setShimmerVisible(false);
            }
            if (it == null) {
                // The order matters: the empty view is shown and the list hidden first, and then
                // showEmptyState stops the shimmer and the spinner.
                setShimmerVisible(true);
                showEmptyState();
            }
        } else if (state instanceof DraftsState.Error) {
            // Errors reuse the empty view. The message is null when the Error was built with its
            // no-argument constructor.
            setShimmerVisible(true);
            showEmptyState();
            FragmentUtils.showError(this, ((DraftsState.Error) state).getErrText(), null);
        }
    }
}
