/*
 * Shows a paged list of library items, fed by a paging flow from the view model and by MVI states
 * passed to render. onViewCreated reads the pro-user flag before it attaches the adapter. It then
 * watches the adapter's refresh load state to switch between the shimmer placeholder, the list and
 * the empty view, and starts data collection through getData. Tapping an item either opens the
 * subscription terms dialog or, through MainActivity, counts the view, sends analytics and
 * navigates to the style screen. The placeholder helpers check the shimmer's current state, so
 * repeated calls change nothing.
 */
package ai.dalnefen.android.ui.photo.feed

import app.ui.adapter.CoverAdapter
import ai.dalnefen.android.R
import ai.dalnefen.android.ui.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentPhotoFeedBinding
import app.ui.FragmentUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import photofeed.HiltPhotoFeedFragment
import photofeed.PhotoFeedAction
import photofeed.PhotoFeedIntent
import photofeed.PhotoFeedState
import mvi.PhotoFeedFragmentDirections
import app.premium.SubscriptionTermsFragment
import library.LibraryItem

@AndroidEntryPoint
class PhotoFeedFragment : HiltPhotoFeedFragment<PhotoFeedIntent, PhotoFeedAction, PhotoFeedState, PhotoFeedViewModel>() {
  @get:JvmName("viewModelLazy")
  val viewModel: PhotoFeedViewModel by viewModels()
  override fun getViewModel() = viewModel
  private val photoAdapter by lazy {
    CoverAdapter { item: LibraryItem ->
      if (item.isPremium && !hasMore) {
        activity?.supportFragmentManager?.let { manager ->
          SubscriptionTermsFragment().showDialog(manager, SubscriptionTermsFragment::class.java.name)
        }
      } else {
        // Navigation happens only when the host is MainActivity, and only inside the callback
        // passed to countStyleViewed; under any other host the tap does nothing.
        when (activity) {
          is MainActivity -> (activity as MainActivity).countStyleViewed {
            sendAnalyticsData("style", item.id.toString(), item.id.toString(), null, null)
            NavHostFragment.findNavController(this).navigate(
              PhotoFeedFragmentDirections.actionPhotoFeedToStyle(item.id, item.name)
            )
          }
        }
      }
    }
  }

  private var dataJob: Job? = null
  private lateinit var binding: FragmentPhotoFeedBinding
  private var hasMore = false
  override fun getScreenName() = "Photo"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentPhotoFeedBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    lifecycleScope.launch {
      // hasMore is assigned before the adapter is attached in the same coroutine, so every tap on
      // a shown item sees the loaded value.
      hasMore = viewModel.isProUser()

      with(binding.photoList) {
        adapter = photoAdapter
        setHasFixedSize(true)
      }
    }

    lifecycleScope.launch {
      // React only to changes of the refresh state once it has settled
      photoAdapter.loadStateFlow
        .distinctUntilChangedBy { item -> item.refresh }
        .filter { item -> item.refresh !is LoadState.Loading }
        .collectLatest { item ->
          when (val state = item.refresh) {
            is LoadState.Loading -> showError()
            is LoadState.Error -> {
              showContent()
              FragmentUtils.showToastMessage(this@PhotoFeedFragment, state.error.message)
            }
            is LoadState.NotLoading -> {
              showContent()
              // The empty view shows only when the append side has reached the end and the adapter
              // holds no items; for example, end reached with 0 items gives setLoading(true),
              // which hides the list.
              setLoading(item.append.endOfPaginationReached && photoAdapter.itemCount < 1)
            }

            else -> showContent()
          }
        }
    }

    // Pull-to-refresh reloads through the adapter, and the spinner is cleared by showContent once
    // the new refresh state settles.
    binding.swipeRefresh.setOnRefreshListener { photoAdapter.refresh() }

    getData()
  }

  override fun onResume() {
    super.onResume()

    // The hint appears once: after it is shown, the photo-hint flag is set.
    if (!viewModel.isHintShown()) {
      FragmentUtils.showToastMessage(this,
        getString(
          R.string.convert_hint_message_text,
          getString(R.string.photo)
        )
      )
      viewModel.setHintShown(true)
    }
  }

  override fun render(state: PhotoFeedState) {
    when (state) {
      PhotoFeedState.Idle -> {
        hidePlaceholder()
        binding.swipeRefresh.isRefreshing = false
      }

      PhotoFeedState.Loading -> showPlaceholder()
      is PhotoFeedState.Success -> {
        hidePlaceholder()
        // A Success with an empty adapter shows the empty view in place of the list.
        setLoading(photoAdapter.itemCount == 0)
      }

      is PhotoFeedState.Error -> FragmentUtils.showToastMessage(this, state.message)
    }
  }

  private fun getData() {
    showPlaceholder()
    setLoading(false)

    // Cancelling the previous job keeps a single collector submitting data to the adapter.
    dataJob?.cancel()
    dataJob = lifecycleScope.launch {
      viewModel.getPagingFlow().collectLatest { data ->
        photoAdapter.submitData(data)
      }
    }
  }

  private fun showError() {
    binding.photoList.visibility = View.GONE
    showPlaceholder()

    binding.swipeRefresh.isRefreshing = false
  }

  private fun hidePlaceholder() {
    with(binding.shimmerLayout) {
      // The isShimmerStarted check makes a second call a no-op, and contentLayout is hidden
      // together with the shimmer.
      if (isShimmerStarted) {
        stopShimmer()
        hideShimmer()
        binding.contentLayout.visibility = View.GONE
      }
    }
  }

  private fun setLoading(isLoading: Boolean) {
    with(binding) {
      // Visibility changes only when the empty flag actually flips, so repeated calls with the
      // same value leave the list untouched.
      if (includedLayout.empty != isLoading) {
        includedLayout.empty = isLoading
        photoList.visibility = if (isLoading) View.GONE else View.VISIBLE
      }
    }
  }

  private fun showContent() {
    binding.photoList.visibility = View.VISIBLE
    hidePlaceholder()

    binding.swipeRefresh.isRefreshing = false
  }

  private fun showPlaceholder() {
    with(binding.shimmerLayout) {
      if (!isShimmerStarted) {
        showShimmer(true)
        startShimmer()
        binding.contentLayout.visibility = View.VISIBLE
      }
    }
  }
}
