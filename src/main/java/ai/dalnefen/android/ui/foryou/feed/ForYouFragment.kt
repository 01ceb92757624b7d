/*
 * Shows a paged feed of styles in a swipe-to-refresh list, with a shimmer placeholder while
 * loading and an empty-state view when nothing arrives. loadData collects viewModel.feed into the
 * paging adapter, and the adapter's loadStateFlow then switches between list, placeholder and
 * empty view. View-model results reach onEvent through render, which adjusts the placeholder, the
 * refresh spinner and per-item like counts. Taps on items go through MainActivity.countStyleViewed
 * to handleItemClick, which opens the video or photo screen or a subscription dialog.
 */
package ai.dalnefen.android.ui.foryou.feed

import ai.dalnefen.android.R
import app.analytics.AnalyticsSender
import app.billing.model.MediaType
import app.databinding.ForYouBinding
import app.premium.SubscriptionFragment
import app.report.ReportType
import app.share.AppEvents
import app.ui.FragmentUtils
import app.ui.ActivityUtils
import feed.model.ForYouFeedDataItem
import foryou.BaseHiltFragment
import foryou.FeedAction
import foryou.FeedIntent
import foryou.FeedResult
import foryou.ForYouFragmentDirections
import foryou.LastLikedData
import gallery.MediaAdapter as ForYouAdapter
import report.ReportFragment
import ai.dalnefen.android.ui.MainActivity
import ai.dalnefen.android.ui.dialogs.SignInDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForYouFragment : BaseHiltFragment<FeedAction, FeedIntent, FeedResult, ForYouViewModel>() {

    override fun getScreenName() = "For you"

    /**
     * The property's generated getter would also be named getViewModel and clash with the override
     * below, so the JVM getter is renamed.
     */
    @get:JvmName("viewModelLazy")
    val viewModel: ForYouViewModel by viewModels()
    override fun getViewModel() = viewModel

    private lateinit var binding: ForYouBinding

    @Inject
    lateinit var globalEvent: AppEvents

    /**
     * Holds the running feed collection so loadData can cancel it before starting another;
     * otherwise two collectors would submit data to the same adapter.
     */
    private var loadJob: Job? = null

    /**
     * Built lazily on first access in onViewCreated and kept for the fragment's lifetime, so it
     * survives view recreation. The callbacks handle report, like (the isLiked flag is ignored)
     * and tap; taps are dropped unless the host activity is MainActivity.
     */
    private val adapter: ForYouAdapter by lazy {
        ForYouAdapter(
            activity,
            { item ->
                sendAnalyticsData("click_event", "Click_Report_main Button", "Click_Report_main Button", null, null)
                // The report sheet is keyed by the tapped item's id and the feed report type.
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
            }, null, null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the inflated binding root becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ForYouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the reselect observer registered in onViewCreated before the view lifecycle
        // ends.
        globalEvent.forYouReselectLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listForYou.adapter = adapter

        binding.layoutEmptyList.textMessage.setTextColor(ActivityUtils.getCompatColor(view.context, R.color.black))

        // React only to changes of the refresh state once it has settled
        lifecycleScope.launch {
            // Filtering out Loading means the Loading branch below is never reached from this flow.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh !is LoadState.Loading }
                .collectLatest { loadState ->
                    when (loadState.refresh) {
                        is LoadState.Loading -> showError()
                        is LoadState.Error -> {
                            // The list stays visible and the error text is shown as a toast; the
                            // message may be null.
                            showContentState()
                            FragmentUtils.showToastMessage(
                                this@ForYouFragment,
                                (loadState.refresh as LoadState.Error).error.message
                            )
                        }
                        is LoadState.NotLoading -> {
                            showContentState()
                            // The empty state appears only when paging reached its end with no
                            // items, e.g. a refresh returning zero items and
                            // endOfPaginationReached true hides the list.
                            setShimmer(loadState.append.endOfPaginationReached && adapter.itemCount < 1)
                        }
                        else -> showContentState()
                    }
                }
        }
        // Started after the load-state collector is launched, so the first refresh result is
        // observed.
        loadData()

        globalEvent.forYouReselectLiveData.observe(viewLifecycleOwner) {
            // Only a true value reloads and scrolls back to the first item.
            if (it) {
                loadData()
                binding.listForYou.scrollToPosition(0)
            }
        }

        // Restarts feed collection and asks the adapter to refresh; the spinner stops once the
        // refresh state settles or Idle arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
            adapter.refresh()
        }
    }

    /**
     * Last successful like result, kept so a later like error can reset that item to the saved
     * count with liked set to false.
     */
    private var pendingRange: LastLikedData? = null

    override fun render(event: FeedResult) {
        onEvent(event as FeedResult)
    }

    fun onEvent(state: FeedResult) {
        when (state) {
            // Idle clears the placeholder and stops the pull-to-refresh spinner.
            FeedResult.Idle.instance -> {
                hidePlaceholder()
                binding.refreshLayout.isRefreshing = false
            }

            FeedResult.Loading.instance -> {
                showPlaceholder()
            }

            is FeedResult.OnData -> {
                hidePlaceholder()
                // Shows the empty state if the adapter still holds no items when data arrives.
                setShimmer(adapter.itemCount == 0)
            }

            is FeedResult.OnError -> {
                FragmentUtils.showToastMessage(this, state.errText)
            }

            is FeedResult.LikeDislikeResult -> {
                val payload = state.data
                // Saved before updating the item so an error can roll it back.
                pendingRange = LastLikedData(payload.id, payload.likesCount)
                adapter.updateItemState(
                    payload.id,
                    payload.likesCount, payload.isLiked
                )
            }

            is FeedResult.OnLikeDislikeError -> {
                FragmentUtils.showToastMessage(this, state.errText)
                // Without a stored result nothing is rolled back; after a rollback the value is
                // cleared so it happens once.
                pendingRange?.let {
                    adapter.updateItemState(it.id, it.count, false)
                    pendingRange = null
                }
            }
        }
    }

    /**
     * Shows the placeholder, hides the empty state, then replaces any earlier collection;
     * collectLatest lets each new PagingData supersede the previous submission.
     */
    private fun loadData() {
        showPlaceholder()
        setShimmer(false)
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.feed.collectLatest {
                adapter.submitData(it)
            }
        }
    }


    /**
     * Hides the list behind the placeholder and stops the refresh spinner.
     */
    private fun showError() {
        binding.listForYou.visibility = View.GONE
        showPlaceholder()
        binding.refreshLayout.isRefreshing = false
    }

    private fun showContentState() {
        binding.listForYou.visibility = View.VISIBLE
        hidePlaceholder()
        binding.refreshLayout.isRefreshing = false
    }

    private fun showPlaceholder() {
        // Guarded so repeated calls don't restart the animation; layoutLinear only becomes visible
        // when the shimmer actually starts.
        if (!binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.apply {
                binding.shimmerLayout.showShimmer(true)
                binding.shimmerLayout.startShimmer()
            }
            binding.layoutLinear.visibility = View.VISIBLE
        }
    }

    private fun hidePlaceholder() {
        // Mirrors showPlaceholder: acts only while the shimmer runs, then hides layoutLinear.
        if (binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.apply {
                stopShimmer()
                hideShimmer()
            }
            binding.layoutLinear.visibility = View.GONE
        }
    }

    private fun setShimmer(visible: Boolean) {
        // Toggles the empty-state layout and the list's visibility together, and only when the
        // requested state differs from the current one.
        if (binding.layoutEmptyList.empty != visible) {
            binding.layoutEmptyList.setEmpty(visible)
            binding.listForYou.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    private fun handleItemClick(item: ForYouFeedDataItem) {
        when {
            // Items with isVisible false open the subscription dialog instead; media types other
            // than video and photo are ignored.
            item.isVisible -> when (item.type) {
                MediaType.VIDEO -> {
                    sendAnalyticsData(
                        "style",
                        item.styleName,
                        "Click_Try_Video_style", null, null
                    )
                    FragmentUtils.navigate(
                        NavHostFragment.findNavController(this),
                        ForYouFragmentDirections.builder.actionForYouFragmentToVideoActivity(item.styleName, item.styleId)
                    )
                }

                MediaType.PHOTO -> {
                    sendAnalyticsData(
                        "style",
                        item.styleName,
                        "Click_Try_Photo_Foryou", null, null
                    )
                    FragmentUtils.navigate(
                        NavHostFragment.findNavController(this),
                        ForYouFragmentDirections.builder.actionForYouFragmentToPhotoActivity(item.styleName, item.styleId)
                    )
                }

                else -> {}
            }

            else -> {
                val newFragmentBottomFragment = SubscriptionFragment()
                newFragmentBottomFragment.showDialog(parentFragmentManager, SubscriptionFragment::class.java.name)
                // When no local data is available, a sign-in dialog is shown in addition to the
                // subscription dialog.
                if (!viewModel.isLocalDataAvailable) {
                    SignInDialogFragment.show(childFragmentManager)
                }
            }
        }
    }
}
