package app.myposts

import ai.dalnefen.android.ui.model.profile.MyPostModel
import ai.dalnefen.android.ui.profile.myposts.MyPostsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.paging.LoadState
import app.billing.model.MediaStyle
import app.databinding.MyPostsBinding
import profile.ProfileHomeFragmentDirections
import app.ui.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Hosts a paged list of the user's posts: the view model's paging flow feeds the adapter, and the
 * adapter's load states and the MVI results from render both switch between shimmer, list and
 * empty placeholder.
 */
@AndroidEntryPoint
class MyPostsFragment : MviViewModelFragment<MyPostsIntent, MyPostsAction, MyPostsResult, MyPostsViewModel>() {
    private lateinit var binding: MyPostsBinding
    /**
     * Holds the coroutine collecting the current paging flow, so that loadData and onDestroyView
     * can cancel it and only one collector submits data to the adapter at a time.
     */
    private var loadJob: Job? = null

    companion object {
        private const val title = "Profile Page"
    }

    private val viewModelLazy = viewModels<MyPostsViewModel>()
    /**
     * The view model is created on the first call and reused for the rest of the fragment's life.
     */
    override fun getViewModel(): MyPostsViewModel = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent container; the binding root is returned as the fragment's
        // view.
        binding = MyPostsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * A tap on a post routes by its MediaStyle: photos and videos open different result screens,
     * and any other type does nothing.
     */
    private val adapter: MyPostsAdapter by lazy {
        MyPostsAdapter({
            if (it.type == MediaStyle.PHOTO_STYLE) {
                navigateToPhoto(it)
            } else if (it.type == MediaStyle.VIDEO_STYLE) {
                navigateToVideo(it)
            }
        })
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down so that submitData no longer runs against a
        // destroyed binding.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPosts.adapter = adapter

        // Reacts to adapter load states while the fragment's lifecycle scope is active, keyed only
        // on changes in the refresh state.
        lifecycleScope.launch {
            adapter.loadStateFlow
                // Only emit when the REFRESH LoadState changes.
                .distinctUntilChangedBy { it.refresh }
                // Only react once a refresh has finished.
                .filter { it.refresh !is LoadState.Loading }
                .collectLatest { event ->
                    when (event.refresh) {
                        is LoadState.Loading -> {
                            showEmptyState()
                        }

                        is LoadState.Error -> {
                            // A failed refresh still reveals the list and stops the spinner, then
                            // shows the error's message, which may be null.
                            showList()
                            FragmentUtils.showToastMessage(
                                this@MyPostsFragment,
                                (event.refresh as LoadState.Error).error.message
                            )
                        }

                        is LoadState.NotLoading -> {
                            binding.root.isRefreshing = false
                            showList()
                            // Shows the empty placeholder only when no more pages can be appended
                            // and nothing is loaded, for example a first page that returns zero
                            // posts.
                            updateLoading(event.append.endOfPaginationReached && adapter.itemCount < 1)

                        }

                        else -> {
                            showList()
                        }
                    }
                }
        }
        // The root is a swipe-to-refresh layout, so a pull restarts the paging collection from
        // scratch.
        binding.root.setOnRefreshListener {
            loadData()
        }
        loadData()
    }

    override fun render(state: MyPostsResult) {
        when (state) {
            is MyPostsResult.Empty -> {
                hideShimmer()
                binding.root.isRefreshing = false
            }

            is MyPostsResult.Loading -> {
                showShimmer()
            }

            is MyPostsResult.Success -> {
                hideShimmer()
                // Success shows the empty placeholder only if the adapter holds zero items when
                // the result arrives.
                updateLoading(adapter.itemCount == 0)
            }

            is MyPostsResult.Error -> {
                FragmentUtils.showToastMessage(this, state.errText)
            }
        }
    }

    private fun loadData() {
        showShimmer()
        // Clears any empty placeholder and shows the list again before new data comes in.
        updateLoading(false)
        loadJob?.cancel()
        // collectLatest cancels the previous submitData when the view model emits a newer
        // PagingData, so the list always reflects the latest one.
        loadJob = lifecycleScope.launch {
            viewModel.getMyPosts().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun showShimmer() {
        // Checking isShimmerStarted makes repeated calls harmless, since several load-state and
        // render paths call this.
        if (!binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.showShimmer(true)
            binding.shimmerLayout.startShimmer()
        }
    }

    private fun hideShimmer() {
        if (binding.shimmerLayout.isShimmerStarted) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
        }
    }

    private fun showEmptyState() {
        binding.rvPosts.visibility = GONE
        showShimmer()
        binding.root.isRefreshing = false
    }

    private fun showList() {
        binding.rvPosts.visibility = VISIBLE
        hideShimmer()
        binding.root.isRefreshing = false
    }

    private fun updateLoading(isLoading: Boolean) {
        // Despite its name, a true flag means the list is empty: it sets the placeholder to empty
        // and hides the list, while false does the reverse. Nothing changes if the placeholder
        // already matches.
        if (binding.emptyList.getEmpty() != isLoading) {
            binding.emptyList.setEmpty(isLoading)
            binding.rvPosts.visibility = if (isLoading.not()) VISIBLE else GONE
        }
    }


    private fun navigateToPhoto(model: MyPostModel) {
        // The copy keeps the converted result's fields but takes mediaId, status and fileName from
        // the post and sets the last field to true.
        val data = model.toSavePhotoResult()
        FragmentUtils.navigate(
            findNavController(this),
            ProfileHomeFragmentDirections.Companion.actionProfileFragmentHomeToResultSaveFragment(
                data.copy(
                    data.type, data.optionId, data.id, model.mediaId, data.styleId, data.imageUrl, model.status,
                    model.fileName, data.fileId, true
                )
            )
        )
    }

    private fun navigateToVideo(model: MyPostModel) {
        FragmentUtils.navigate(
            findNavController(this),
            ProfileHomeFragmentDirections.Companion.actionToShareVideo(
                model.toSaveVideoResult().let { it.copy(it.id, model.status, it.option, it.optionId, it.fileToShare, it.fileId, true, it.styleId, model.fileName) }
            )
        )
    }
}
