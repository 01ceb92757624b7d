/*
 * Shows a paged list of video styles and moves the screen between a shimmer placeholder, the list
 * and an empty-state layout. Pages flow from viewModel.styles into a paging adapter. The adapter's
 * refresh load state, plus MVI events passed to render, decide which view is visible. Data reloads
 * on every resume and on swipe-to-refresh, and loadJob keeps at most one collector running. Every
 * helper reads binding, so none may run before onCreateView assigns it.
 */
package ai.dalnefen.android.ui.video.feed

import ai.dalnefen.android.R
import ai.dalnefen.android.ui.MainActivity
import app.analytics.AnalyticsSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentVideosBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import library.LibraryItem
import app.ui.FragmentUtils
import videofeed.ui.HiltMviFragment
import videofeed.ui.VideoFeedAction
import videofeed.ui.VideoFeedIntent
import videofeed.ui.SpacingDecoration
import videofeed.ui.VideoFeedAdapter
import videofeed.ui.VideoFeedEvent
import videofeed.ui.VideoFeedFragmentDirections

@AndroidEntryPoint
class VideoFeedFragment : HiltMviFragment<VideoFeedIntent, VideoFeedAction, VideoFeedEvent, VideosViewModel>() {
    private lateinit var binding: FragmentVideosBinding
    /**
     * Holds the running collector so getData can cancel it before starting another; without this
     * each resume or refresh would add a second collector submitting into the same adapter.
     */
    private var loadJob: Job? = null
    @get:JvmName("viewModelLazy")
    val viewModel: VideosViewModel by viewModels()
    override fun getViewModel() = viewModel

    /**
     * Built on first use, in onViewCreated. The click navigates and sends analytics only inside
     * MainActivity.countStyleViewed's block, so under any other host activity a tap does nothing.
     */
    private val adapter by lazy {
        VideoFeedAdapter { style: LibraryItem ->
            (activity as? MainActivity)?.countStyleViewed {
                FragmentUtils.navigate(
                    NavHostFragment.findNavController(this),
                    VideoFeedFragmentDirections.Companion(null).actionToVideoActivity(style.id)
                )
                sendAnalyticsData(
                    "style",
                    style.name,
                    "Click_Try_Video_style", null, null
                )
            }
        }
    }

    private fun getData() {
        showPlaceholder()
        showEmptyState(false)
        // Cancelling first keeps a single collector alive.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.styles
                .collectLatest {
                    adapter.submitData(it)
                    // Restores the list if hideContentView or the empty state had set it to GONE.
                    if (binding.recyclerView.visibility != View.VISIBLE) {
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }
        }
    }

    private fun showContentView() {
        binding.recyclerView.visibility = View.VISIBLE
        hidePlaceholder()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun hideContentView() {
        binding.recyclerView.visibility = View.GONE
        showPlaceholder()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    // Toggles the empty-state layout; the list is hidden while it is shown
    private fun showEmptyState(isEmpty: Boolean) {
        // Writes only on a change, so list visibility is forced only when the empty state actually
        // flips.
        if (binding.noResultsLayout.empty != isEmpty) {
            binding.noResultsLayout.empty = isEmpty
            binding.recyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        }
    }

    private fun showPlaceholder() {
        // The isShimmerStarted guard makes repeated calls harmless, and the same holds for
        // hidePlaceholder.
        if (!binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.showShimmer(true)
            binding.shimmerLayout.startShimmer()
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun hidePlaceholder() {
        if (binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
            binding.rootLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the inflated binding root becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVideosBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getData()
        // The hint toast appears once; the view model keeps the flag, so later resumes skip it.
        if (!viewModel.isHintShown()) {
            FragmentUtils.showToastMessage(
                this,
                getString(
                    R.string.convert_hint_message_text,
                    getString(R.string.video)
                )
            )
            viewModel.setHintShown(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPlaceholder()
        binding.recyclerView.apply {
            adapter = this@VideoFeedFragment.adapter
            setHasFixedSize(true)
            addItemDecoration(
                SpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_mid))
            )
        }
        lifecycleScope.launch {
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest {
                    when (it.refresh) {
                        is LoadState.Loading -> hideContentView()
                        is LoadState.Error -> {
                            showContentView()
                            FragmentUtils.showToastMessage(this@VideoFeedFragment, (it.refresh as LoadState.Error).error.message)
                        }
                        is LoadState.NotLoading -> {
                            showContentView()
                            // For example, a finished refresh with append endOfPaginationReached
                            // true and zero items shows the empty state and hides the list. With
                            // three items, it passes false and the list stays visible.
                            showEmptyState(it.append.endOfPaginationReached && adapter.itemCount < 1)
                        }
                        else -> showContentView()
                    }
                }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
    }

    override fun render(state: VideoFeedEvent) {
        when (state) {
            // MVI events from the view model. These can change the placeholder and empty state
            // independently of the load-state collector above.
            VideoFeedEvent.Idle.INSTANCE -> showPlaceholder()
            VideoFeedEvent.Refreshing.INSTANCE -> {
                hidePlaceholder()
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is VideoFeedEvent.OnError ->
                FragmentUtils.showToastMessage(this, state.errText)
            is VideoFeedEvent.DataLoaded -> {
                hidePlaceholder()
                // Reads itemCount at the moment the event arrives, so the result depends on how
                // much of the submitted data the adapter has already applied.
                showEmptyState(adapter.itemCount == 0)
            }
        }
    }
}
