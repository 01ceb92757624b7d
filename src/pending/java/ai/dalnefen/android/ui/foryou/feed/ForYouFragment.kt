package ai.dalnefen.android.ui.foryou.feed

import ai.dalnefen.android.R
import app.analytics.AnalyticsSender
import app.billing.model.MediaType
import app.databinding.ForYouBinding
import app.premium.SubscriptionFragment
import app.report.ReportType
import app.share.AppEvents
import app.ui.FragmentUtils
import ai.dalnefen.android.app.ui.getCompatColor
import feed.model.ForYouFeedDataItem
import mvi.MviState
import report.ReportFragment
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForYouFragment : BaseHiltFragment() {

    override val title = "For you"

    override val viewModel: ForYouViewModel by viewModels()

    private lateinit var binding: ForYouBinding

    lateinit var globalEvent: AppEvents

    private var loadJob: Job? = null

    private val adapter: ForYouAdapter by lazy {
        ForYouAdapter(
            activity,
            { item ->
                AnalyticsSender.logEvent(this, "click_event", "Click_Report_main Button")
                val newInstance = ReportFragment.FACTORY.newInstance(item.itemId, ReportType.TYPE_FEED)
                newInstance.show(childFragmentManager, "ReportBottomSheetDialogFragment")
            },
            { item, isLiked ->
                viewModel.dispatch(FeedAction.LikeDislikeAction(item))
            },
            { item ->
                if (activity is MainActivity) {
                    (activity as MainActivity).countStyleViewed { handleItemClick(item) }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ForYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Observers tied to this view lifecycle are removed before the view is torn down, since
        // the event object outlives the view.
        globalEvent.forYouReselectEvent.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvFeed.adapter = adapter

        binding.layoutEmptyList.emptyText.setTextColor(view.context.getCompatColor(R.color.black))

        // React only to changes of the refresh state once it has settled
        lifecycleScope.launch {
            // Filtering to NotLoading means only the NotLoading branch below can run; the Loading,
            // Error and else branches are never reached from this flow.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest { loadState ->
                    when (loadState.refresh) {
                        is LoadState.Loading -> showError()
                        is LoadState.Error -> FragmentUtils.showToastMessage(
                            this@ForYouFragment,
                            (loadState.refresh as LoadState.Error).error.message
                        )
                        is LoadState.NotLoading -> {
                            showContentState()
                            // The empty-list shimmer shows only when paging has reached its end
                            // and the adapter holds no items, so an empty first page still waiting
                            // on an append keeps the list visible.
                            setShimmer(loadState.append.endOfPaginationReached && adapter.itemCount < 1)
                        }
                        else -> showContentState()
                    }
                }
        }
        loadData()

        globalEvent.forYouReselectEvent.observe(viewLifecycleOwner) {
            // Only a true reselect event reloads and scrolls to the top; false values are ignored.
            if (it) {
                loadData()
                binding.rvFeed.scrollToPosition(0)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private var pendingRange: LastLikedData? = null

    override fun onEvent(event: MviState) {
        // Every state reaching this fragment is expected to be a FeedResult; any other MviState
        // makes this cast throw.
        onEvent(event as FeedResult)
    }

    fun onEvent(state: FeedResult) {
        when (state) {
            FeedResult.Idle -> {
                hidePlaceholder()
                binding.refreshLayout.isRefreshing = false
            }

            FeedResult.Loading -> {
                showPlaceholder()
            }

            is FeedResult.OnData -> {
                hidePlaceholder()
                setShimmer(adapter.itemCount == 0)
            }

            is FeedResult.OnError -> {
                FragmentUtils.showToastMessage(this, state.errText)
            }

            is FeedResult.LikeDislikeResult -> {
                val payload = state.data
                // The id and count from the latest like result are kept so a later error can put
                // that count back; only the most recent result is held.
                pendingRange = LastLikedData(payload.id, payload.likesCount)
                adapter.updateLikeDislike(
                    payload.id,
                    payload.likesCount, payload.isLiked
                )
            }

            is FeedResult.OnLikeDislikeError -> {
                FragmentUtils.showToastMessage(this, state.errText)
                // Each stored result is reverted at most once and then cleared, so a second error
                // does nothing; the item is forced back to not-liked whatever its previous state
                // was.
                pendingRange?.let {
                    adapter.updateLikeDislike(it.id, it.count, false)
                    pendingRange = null
                }
            }
        }
    }

    private fun loadData() {
        // The placeholder is shown and the empty-list shimmer cleared before the new load, so a
        // reload always starts from the loading state rather than a stale empty state.
        showPlaceholder()
        setShimmer(false)
        // Cancelling the previous collector first keeps one feed subscription at a time; without
        // it each refresh or reselect would add another collector submitting data into the same
        // adapter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.feed.collectLatest {
                adapter.submitData(it)
            }
        }
    }


    private fun showError() {
        binding.rvFeed.visibility = View.GONE
        showPlaceholder()
        binding.refreshLayout.isRefreshing = false
    }

    private fun showContentState() {
        binding.rvFeed.visibility = View.VISIBLE
        hidePlaceholder()
        binding.refreshLayout.isRefreshing = false
    }

    private fun showPlaceholder() {
        // The started flag guards against restarting the shimmer and re-showing the placeholder
        // when a load is already showing it.
        if (!binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.apply {
                binding.shimmerLayout.showShimmer(true)
                binding.shimmerLayout.startShimmer()
            }
            binding.placeholderLayout.visibility = View.VISIBLE
        }
    }

    private fun hidePlaceholder() {
        // Hiding is skipped unless the shimmer is running, so the placeholder stays as it is when
        // it was never shown.
        if (binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.apply {
                stopShimmer()
                hideShimmer()
            }
            binding.placeholderLayout.visibility = View.GONE
        }
    }

    private fun setShimmer(visible: Boolean) {
        // The list visibility changes only when the empty-list shimmer actually toggles, leaving
        // it alone on repeated calls with the same value.
        if (binding.layoutEmptyList.isShimmerVisible != visible) {
            binding.layoutEmptyList.setShimmerVisible(visible)
            binding.rvFeed.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Items that are not visible open the subscription dialog instead of navigating, and the
     * sign-in dialog is added on top when the view model reports no local data.
     */
    private fun handleItemClick(item: ForYouFeedDataItem) {
        when {
            // Media types other than video and photo do nothing when clicked.
            item.isVisible -> when (item.type) {
                MediaType.VIDEO -> {
                    AnalyticsSender.logEvent(
                        this,
                        "style",
                        item.styleName,
                        "Click_Try_Video_style"
                    )
                    FragmentUtils.navigate(
                        findNavController(),
                        ForYouFragmentDirections.toVideo(item.styleName, item.styleId)
                    )
                }

                MediaType.PHOTO -> {
                    AnalyticsSender.logEvent(
                        this,
                        "style",
                        item.styleName,
                        "Click_Try_Photo_Foryou"
                    )
                    FragmentUtils.navigate(
                        findNavController(),
                        ForYouFragmentDirections.toPhoto(item.styleName, item.styleId)
                    )
                }

                else -> {}
            }

            else -> {
                val newFragmentBottomFragment = SubscriptionFragment()
                newFragmentBottomFragment.showDialog(parentFragmentManager)
                if (!viewModel.isLocalDataAvailable()) {
                    SignInDialogFragment.show(childFragmentManager)
                }
            }
        }
    }
}
